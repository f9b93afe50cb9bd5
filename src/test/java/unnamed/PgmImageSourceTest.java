/*
 * Checks that PgmImageSource reads a binary greyscale PGM (P5) file into integer samples shifted
 * by half the range, and that it refuses the plain P2 form and any component but 0.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PgmImageSourceTest {

    @TempDir
    Path dir;

    /**
     * Writes the ASCII header followed by the raw pixel bytes into a file in the temporary folder
     * and opens it read-only; each call overwrites the same file.
     */
    private RandomAccessFile pgm(String header, byte[] pixels) throws IOException {
        File f = dir.resolve("a.pgm").toFile();
        byte[] h = header.getBytes(StandardCharsets.US_ASCII);
        byte[] all = new byte[h.length + pixels.length];
        System.arraycopy(h, 0, all, 0, h.length);
        System.arraycopy(pixels, 0, all, h.length, pixels.length);
        Files.write(f.toPath(), all);
        return new RandomAccessFile(f, "r");
    }

    @Test
    void readsSamplesShiftedToZeroMean() throws IOException {
        PgmImageSource src = new PgmImageSource(pgm("P5\n# made by hand\n3 2\n255\n",
                new byte[] { 0, (byte) 128, (byte) 255, 10, 20, 30 }));

        assertEquals(3, src.getImgWidth());
        assertEquals(2, src.getImgHeight());
        assertEquals(8, src.getNomRangeBits(0));
        IntComponentData region = new IntComponentData(0, 0, 3, 2);
        src.getInternCompData(region, 0);
        // Each byte minus 128: 0, 128, 255 and 10 become -128, 0, 127 and -118.
        assertArrayEquals(new int[] { -128, 0, 127, -118, -108, -98 }, region.getIntData());

        // A region one pixel in from the top left, two wide and one high, covers the bytes 20 and
        // 30.
        IntComponentData part = new IntComponentData(1, 1, 2, 1);
        src.getCompData(part, 0);
        assertArrayEquals(new int[] { -108, -98 }, part.getIntData());
    }

    @Test
    void rejectsOtherFormatsAndComponents() throws IOException {
        assertThrows(IllegalArgumentException.class, () -> new PgmImageSource(pgm("P2\n1 1\n255\n", new byte[] { 1 })));
        // Header fields separated by single spaces instead of newlines are accepted.
        PgmImageSource src = new PgmImageSource(pgm("P5 1 1 255 ", new byte[] { 1 }));
        assertThrows(IllegalArgumentException.class, () -> src.getInternCompData(new IntComponentData(0, 0, 1, 1), 1));
    }
}
