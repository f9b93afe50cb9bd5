/*
 * Checks that ImageProfiles.readProfile returns null for a JPEG that has no embedded profile and
 * throws CodecException for a text file. For that same text file, readIccProfile returns null
 * instead of throwing.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImageProfilesTest {

    @TempDir
    Path dir;

    @Test
    void imageWithoutProfileHasNoneAndNonImagesAreRefused() throws Exception {
        File jpeg = dir.resolve("frame.jpg").toFile();
        // A plain 8 by 8 RGB frame written by ImageIO's JPEG writer, which the assertion below
        // shows carries no profile.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        assertNull(ImageProfiles.readProfile(jpeg));

        File text = dir.resolve("notes.txt").toFile();
        Files.writeString(text.toPath(), "no image");
        assertThrows(CodecException.class, () -> ImageProfiles.readProfile(text));
        assertNull(ImageProfiles.readIccProfile(text));
    }
}
