/*
 * Tests reading a chain of TIFF directories with their sub-directories, and how reading stops at
 * an offset past the end of the data. tiff() writes each directory into a little-endian buffer at
 * its own offset: an entry count, 12-byte entries and the next-directory offset. writeChain starts
 * at the first directory and follows both the next-directory offsets and the sub-directory offset
 * in tag 330. The tests then check each directory's fields and its role as a sub-image or the
 * preferred image.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class ExifMetadataTest {

    // Little-endian IFDs: {offset, next offset, {tag, type, count, value}...}
    private static ImageInputWrapper tiff(int size, int[][]... ifds) {
        ByteBuffer b = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        for (int[][] ifd : ifds) {
            // Row 0 of each directory holds its offset and the next offset, so it is not an entry.
            b.position(ifd[0][0]);
            // The entry count leaves out that first row.
            b.putShort((short) (ifd.length - 1));
            for (int i = 1; i < ifd.length; i++) {
                b.putShort((short) ifd[i][0]).putShort((short) ifd[i][1]).putInt(ifd[i][2]).putInt(ifd[i][3]);
            }
            b.putInt(ifd[0][1]);
        }
        ImageInputWrapper in = new ImageInputWrapper(new MemoryCacheImageInputStream(new ByteArrayInputStream(b.array())));
        in.setByteOrder(ByteOrder.LITTLE_ENDIAN);
        return in;
    }

    @Test
    void readsTheDirectoryChainAndItsSubIfds() throws IOException {
        // IFD0 at 8 points on to IFD1 at 100, and tag 330 points at a sub-directory at 200; both
        // of those end the chain with 0.
        ImageInputWrapper in = tiff(256,
                new int[][] { { 8, 100 }, { 256, TiffField.SHORT, 1, 640 }, { 257, TiffField.SHORT, 1, 480 },
                        { 330, TiffField.LONG, 1, 200 } },
                new int[][] { { 100, 0 }, { 256, TiffField.SHORT, 1, 160 }, { 254, TiffField.LONG, 1, 1 },
                        { 513, TiffField.LONG, 1, 60 } },
                new int[][] { { 200, 0 }, { 256, TiffField.LONG, 1, 4000 }, { 273, TiffField.LONG, 1, 230 } });
        ExifMetadata ifd0 = new ExifMetadata();
        ifd0.writeChain(in, 8);

        assertEquals(640, ifd0.getImageWidth());
        assertEquals(480, ifd0.getImageHeight());
        // 42 bytes: the count, three 12-byte entries and the next offset.
        assertEquals(2 + 3 * 12 + 4, ifd0.getSize());
        ExifMetadata sub = (ExifMetadata) ifd0.getSubDirectories().iterator().next();
        assertEquals(4000, sub.getWidth());
        // The sub-directory that is 4000 wide counts as preferred, while IFD1, with tag 254 set to
        // 1, is a sub-image and not preferred.
        assertTrue(sub.isPreferred());
        ExifMetadata ifd1 = (ExifMetadata) ifd0.getNextDirectory();
        assertEquals(160, ifd1.getImageWidth());
        assertTrue(ifd1.isSubImage());
        assertFalse(ifd1.isPreferred());
        assertNull(ifd1.getNextDirectory());
        // getNextDirectory and the next field hold the same object.
        assertSame(ifd1, ifd0.next);
    }

    @Test
    void unreadableChainStopsAndMissingProfileIsNull() throws IOException {
        // The next offset, 5000, lies far past the 64-byte buffer.
        ImageInputWrapper in = tiff(64, new int[][] { { 8, 5000 }, { 256, TiffField.SHORT, 1, 10 } });
        ExifMetadata ifd0 = new ExifMetadata();
        ifd0.writeChain(in, 8);

        assertEquals(10, ifd0.getImageWidth());
        // A directory still follows, but it has no fields.
        assertTrue(((ExifMetadata) ifd0.getNextDirectory()).getFields().isEmpty());
        assertNull(ifd0.readIccProfile());
        // No ICC profile and no compression tag were written, so the profile is null and the image
        // reads as uncompressed.
        assertFalse(ifd0.isCompressed());
    }
}
