package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.image.BufferedImage;
import java.io.File;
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
        assertNull(FileUtils.readDateTaken(frame));

        Process p = new ProcessBuilder("exiftool", "-q", "-overwrite_original", "-DateTimeOriginal=2021:06:30 21:15:07",
                frame.getPath()).redirectErrorStream(true).start();
        assertEquals(0, p.waitFor());
        assertEquals(new SimpleDateFormat("yyyy:MM:dd HH:mm:ss").parse("2021:06:30 21:15:07"), FileUtils.readDateTaken(frame));
    }
}
