/*
 * Writes a 7 by 5 TIFF with ImageIO, reads its directory tree from the file's bytes, and checks
 * the first directory's tag, namespace and width entry.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.nio.file.Files;
import java.util.HashMap;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExifPrinterTest {

    @Test
    void readsTheDirectoriesAndFieldsOfATiffFile(@TempDir Path dir) throws Exception {
        File file = dir.resolve("a.tif").toFile();
        assertTrue(ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "tiff", file));

        // FileReader2.read(file) stops at the hidden file mode of FileByteSource: read the same bytes from memory
        ImageResult result = new TiffMetadataReader(false).readImageTree(
                new ByteArraySource(Files.readAllBytes(file.toPath())), new HashMap(), Report.create());
        // The first directory's entry carries tag 0, which namespaceFor maps to the TIFF
        // namespace.
        DirectoryEntry first = new DirectoryEntry((ImageDirectory) result.directories.get(0));
        assertEquals(0, first.tag);
        assertEquals("http://ns.adobe.com/tiff/1.0/", ExifPrinter.namespaceFor(first.tag));

        Integer width = null;
        // Scans the entries for tag 256, the image width; it must match the 7 pixels written.
        for (TagEntry tag : first.getTags())
            if (tag.getField().getTagId() == 256)
                width = tag.getField().getIntValue();
        assertEquals(Integer.valueOf(7), width);
    }
}
