/*
 * Tests FileUtils: reading a frame's capture time from its EXIF data, moving and copying frames,
 * splitting names into extension, base name and date prefix, and emptying a folder. The
 * capture-time test calls the external exiftool program, so that tool must be on the path. Each
 * test works in its own temporary directory.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// the capture time of a frame, read from its EXIF data
class FileUtilsTest {

    @Test
    void theCaptureTimeComesFromTheExifOriginalDate(@TempDir File dir) throws Exception {
        File frame = new File(dir, "frame.jpg");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", frame);
        // A fresh JPEG from ImageIO has no original date, so the result is null.
        assertNull(FileUtils.readDateTaken(frame));

        // -overwrite_original writes the tag in place with no backup copy, and -q keeps the tool
        // quiet.
        Process p = new ProcessBuilder("exiftool", "-q", "-overwrite_original", "-DateTimeOriginal=2021:06:30 21:15:07",
                frame.getPath()).redirectErrorStream(true).start();
        assertEquals(0, p.waitFor());
        // The date is compared with the same text parsed in the local time zone.
        assertEquals(new SimpleDateFormat("yyyy:MM:dd HH:mm:ss").parse("2021:06:30 21:15:07"), FileUtils.readDateTaken(frame));
    }

    // moving a frame: the file goes to its new name with its contents; a missing frame is not moved
    @Test
    void aFrameIsMovedToItsNewName(@TempDir File dir) throws Exception {
        File frame = new File(dir, "IMG_0001.jpg");
        Files.write(frame.toPath(), new byte[] {1, 2, 3});
        File sub = new File(dir, "moved");
        assertTrue(sub.mkdir());
        File target = new File(sub, "2021-06-30_211507_IMG_0001.jpg");
        // A move returns true, removes the source and keeps its 3 bytes at the target.
        assertTrue(FileUtils.moveFile(frame, target));
        assertFalse(frame.exists());
        assertEquals(3, Files.readAllBytes(target.toPath()).length);

        // A missing source returns false and creates no target.
        assertFalse(FileUtils.moveFile(new File(dir, "none.jpg"), new File(sub, "none.jpg")));
        assertFalse(new File(sub, "none.jpg").exists());
    }

    // copying a frame keeps its bytes
    @Test
    void aFrameIsCopiedWithItsContents(@TempDir File dir) throws Exception {
        // 100000 bytes that cycle through every byte value, so any lost or shifted bytes make the
        // arrays differ.
        byte[] data = new byte[100000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        File frame = new File(dir, "a.jpg");
        Files.write(frame.toPath(), data);
        File copy = new File(dir, "b.jpg");
        FileUtils.copyContents(frame, copy);
        assertTrue(java.util.Arrays.equals(data, Files.readAllBytes(copy.toPath())));
    }

    // the parts of a frame's name, and clearing a folder but keeping it
    @Test
    void extensionDatePrefixAndPurge(@TempDir File dir) throws Exception {
        // Extensions come back in lower case and from the last dot only; a name that starts with
        // its only dot, or ends with one, has no extension.
        assertEquals("jpg", FileUtils.getExtension("IMG_0001.JPG"));
        assertEquals("tif", FileUtils.getExtension(new File(dir, "a.b.tif")));
        assertEquals("", FileUtils.getExtension(".bashrc"));
        assertEquals("", FileUtils.getExtension("frame."));
        assertEquals("IMG_0001", FileUtils.getBaseName(new File("IMG_0001.jpg")));
        // a name without an extension (a video path typed in the import dialog names its subfolder) stays whole
        assertEquals("timelapse", FileUtils.getBaseName(new File("/videos/timelapse")));
        // Prefixes of the form 2021_06_ and 20210630_21_ are removed, and a name without one is
        // left as it is.
        assertEquals("IMG_0001.jpg", FileUtils.stripDatePrefix("2021_06_IMG_0001.jpg"));
        assertEquals("IMG_0001.jpg", FileUtils.stripDatePrefix("20210630_21_IMG_0001.jpg"));
        assertEquals("IMG_0001.jpg", FileUtils.stripDatePrefix("IMG_0001.jpg"));

        File sub = new File(dir, "sub");
        assertTrue(sub.mkdir());
        Files.write(new File(sub, "x.jpg").toPath(), new byte[] {1});
        Files.write(new File(dir, "y.jpg").toPath(), new byte[] {1});
        // The file in the subfolder and the file at the top are both removed, while the folder
        // itself remains.
        assertTrue(FileUtils.emptyDirectory(dir));
        assertTrue(dir.exists());
        assertEquals(0, dir.list().length);
    }
}
