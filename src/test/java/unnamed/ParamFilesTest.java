/*
 * Tests ParamFiles with real JPEG files in a temporary directory. saveParams writes XMP to a
 * sidecar path derived from the image path, and load reads the sidecar back or, without one, the
 * XMP inside the image itself. The second test writes that embedded XMP with the external exiftool
 * command, which must be installed for the test to pass.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.adobe.internal.xmp.XMPConst;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.XMPMetaFactory;

// the XMP settings of a frame: written to its sidecar, read back from the sidecar or from the image
class ParamFilesTest {

    /**
     * Writes a black 4 x 4 JPEG through ImageIO, so each test has a real frame file.
     */
    private static File jpeg(File dir) throws Exception {
        File file = new File(dir, "frame.jpg");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    @Test
    void aWrittenSidecarIsReadBackForItsFrame(@TempDir File dir) throws Exception {
        File image = jpeg(dir);
        // Moving the image's time a minute back makes the sidecar written next clearly newer than
        // the image.
        image.setLastModified(System.currentTimeMillis() - 60000L);
        XMPMeta settings = XMPMetaFactory.create();
        settings.setProperty(XMPConst.NS_XMP, "Rating", "4");
        // the sidecar stands where loadParams looks for it: the frame's path without its extension (whose suffix is hidden)
        File sidecar = new File(image.getPath().substring(0, image.getPath().length() - 4));
        assertTrue(ParamFiles.saveParams(sidecar, settings));

        XMPMeta read = ParamFiles.load(image);
        assertEquals("4", read.getPropertyString(XMPConst.NS_XMP, "Rating"));
        assertTrue(ParamFiles.matches(image, settings));
        // With null settings, saveParams returns false.
        assertEquals(false, ParamFiles.saveParams(sidecar, null));
    }

    @Test
    void withoutSidecarTheXmpOfTheImageIsRead(@TempDir File dir) throws Exception {
        File image = jpeg(dir);
        // With no sidecar and no XMP in the image, load gives null.
        assertNull(ParamFiles.load(image));
        Process p = new ProcessBuilder("exiftool", "-q", "-overwrite_original", "-XMP-xmp:Rating=3", image.getPath())
                .redirectErrorStream(true).start();
        // Exit status 0 shows that exiftool wrote the rating before load reads it back.
        assertEquals(0, p.waitFor());
        XMPMeta read = ParamFiles.load(image);
        assertEquals("3", read.getPropertyString(XMPConst.NS_XMP, "Rating"));
    }
}
