/*
 * Builds little-endian TIFF directories in memory and reads them with
 * ImageFlagsDirectory.readNextOffset through an ImageInputWrapper. The tests check the returned
 * next-directory offset or 0, and the values kept from tags 0x614, 0x615 and 0x100. They also
 * check that positions count from a base offset, that reading stops after a run of entries of
 * unknown type, and what happens with a start position beyond the data.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class IfdReaderTest {

    // A little-endian IFD at offset 8: one entry a tag, then the offset of the next IFD.
    private static ImageInputWrapper ifd(int[][] entries, int next, int base) {
        // Makes room for the base, the 8 bytes before the directory, the 2-byte entry count, 12
        // bytes per entry, the 4-byte next offset and 16 spare bytes.
        ByteBuffer b = ByteBuffer.allocate(base + 8 + 2 + entries.length * 12 + 4 + 16).order(ByteOrder.LITTLE_ENDIAN);
        b.position(base + 8);
        b.putShort((short) entries.length);
        for (int[] e : entries) {
            // Each 12-byte entry holds tag, type, count and a 4-byte value. Two SHORTs fit inside
            // the value, low half first, so 40000 comes before 65535.
            b.putShort((short) e[0]).putShort((short) e[1]).putInt(e[2]).putInt(e[3]);
        }
        b.putInt(next);
        ImageInputWrapper in = new ImageInputWrapper(new MemoryCacheImageInputStream(new ByteArrayInputStream(b.array())));
        in.setByteOrder(ByteOrder.LITTLE_ENDIAN);
        return in;
    }

    @Test
    void readsTheEntriesOfADirectory() throws IOException {
        // SHORT is an unsigned 16-bit type: 40000 and 65535 stay as they are
        ImageInputWrapper in = ifd(new int[][] {
                { 0x100, TiffField.SHORT, 2, 40000 | (65535 << 16) },
                { 0x614, TiffField.LONG, 1, 7 } }, 0x1234, 0);
        ImageFlagsDirectory dir = new ImageFlagsDirectory();

        // Reading starts at position 8, and the return value is the 4 bytes after the last entry.
        assertEquals(0x1234, dir.readNextOffset(in, 8));
        assertTrue(dir.hasPrimaryFlag());
        assertFalse(dir.hasSecondaryFlag());
        assertEquals(7, dir.getPrimaryFlagValue());
        assertArrayEquals(new int[] { 40000, 65535 }, dir.getIndexArray());
    }

    @Test
    void positionsCountFromTheBaseOffset() throws IOException {
        ImageInputWrapper in = ifd(new int[][] { { 0x615, TiffField.LONG, 1, 3 } }, 0, 100);
        in.setBaseOffset(100);
        ImageFlagsDirectory dir = new ImageFlagsDirectory();

        // The directory lies at 108 in the buffer but is read at 8 once the base is 100.
        // Afterwards the position, counted from the base, is just past the next offset: 26.
        assertEquals(0, dir.readNextOffset(in, 8));
        assertEquals(3, dir.getSecondaryFlagValue());
        assertEquals(8 + 2 + 12 + 4, in.getStreamPosition());
    }

    @Test
    void stopsAfterFiveBadEntriesInARow() throws IOException {
        int[][] entries = new int[6][];
        for (int i = 0; i < 6; i++) {
            // Type 99 is none of the TIFF field types, so each of the six entries is bad.
            entries[i] = new int[] { 0x700 + i, 99, 1, 0 };
        }
        ImageFlagsDirectory dir = new ImageFlagsDirectory();

        // The stored next offset 0x40 is not returned. After the run of bad entries, the result is
        // 0 and the directory is marked corrupt.
        assertEquals(0, dir.readNextOffset(ifd(entries, 0x40, 0), 8));
        assertTrue(dir.isCorrupt());
    }

    @Test
    void unreadableOffsetGivesNoNextDirectory() throws IOException {
        ImageFlagsDirectory dir = new ImageFlagsDirectory();
        // The buffer holds only 8 + 2 + 4 + 16 = 30 bytes, so position 1000 cannot be read and 0
        // comes back.
        assertEquals(0, dir.readNextOffset(ifd(new int[0][], 0, 0), 1000));
    }
}
