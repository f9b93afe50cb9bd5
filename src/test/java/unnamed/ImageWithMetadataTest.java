/*
 * Checks that ImageWithMetadata.readAt parses a maker note built in memory. It restores the
 * stream's byte order and base offset, and getCache().buildLookup turns the curve points into an
 * interpolated table. Each test builds a fresh note, reads it at offset 0, and then queries it.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.NoSuchElementException;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class ImageWithMetadataTest {

    // A maker note: a 10-byte header, then a big-endian TIFF structure whose one
    // directory holds the linearization curve (tag 150) with the given points.
    private static ImageInputWrapper makerNote(int curveType, int... points) throws IOException {
        // Sizes: 10 header bytes, 8 for the TIFF header, 18 for the directory (2-byte count, one
        // 12-byte entry, 4-byte next offset), 12 fixed curve bytes, then 2 per point. With three
        // points that is 54 bytes.
        ByteBuffer b = ByteBuffer.allocate(10 + 8 + 18 + 12 + points.length * 2).order(ByteOrder.BIG_ENDIAN);
        b.put("Nikon\0\2\20\0\0".getBytes(StandardCharsets.ISO_8859_1));
        b.put((byte) 'M').put((byte) 'M').putShort((short) 42).putInt(8);
        int curveLength = 12 + points.length * 2;
        b.putShort((short) 1);
        // The entry's byte count is the whole curve, and its offset 26 (8 + 18, relative to the
        // TIFF header) points just past the directory, at absolute byte 36.
        b.putShort((short) 150).putShort(TiffField.UNDEFINED).putInt(curveLength).putInt(8 + 18);
        // A next-directory offset of 0 ends the directory chain.
        b.putInt(0);
        b.putShort((short) curveType).putShort((short) 0).putShort((short) 0).putShort((short) 0).putShort((short) 0);
        b.putShort((short) points.length);
        for (int p : points) {
            b.putShort((short) p);
        }
        ImageInputWrapper in = new ImageInputWrapper(new MemoryCacheImageInputStream(new ByteArrayInputStream(b.array())));
        // Little-endian is set on purpose, against the structure's big-endian order, so the test
        // can see that readAt puts the caller's order back.
        in.setByteOrder(ByteOrder.LITTLE_ENDIAN);
        return in;
    }

    @Test
    void readsTheMakerNoteAndInterpolatesItsCurve() throws IOException {
        ImageInputWrapper in = makerNote(0x4420, 0, 100, 4000);
        ImageWithMetadata note = new ImageWithMetadata();

        note.readAt(in, 0);

        // the stream's byte order and base offset are given back
        assertEquals(ByteOrder.LITTLE_ENDIAN, in.getByteOrder());
        assertEquals(0, in.getBaseOffset());

        // With 12 bits the three points sit 2048 apart: index 1024 is halfway from 0 to 100,
        // giving 50, and index 3072 is halfway from 100 to 4000, giving 2050. The table reaches at
        // least index 60000, and entries past 4095 repeat the last value.
        int[] lookup = note.getCache().buildLookup(12);
        assertEquals(0, lookup[0]);
        assertEquals(50, lookup[1024]);
        assertEquals(100, lookup[2048]);
        assertEquals(2050, lookup[3072]);
        assertEquals(lookup[4095], lookup[60000]);
    }

    @Test
    void losslessCurveIsTheIdentityAndAnEmptyOneIsRefused() throws IOException {
        ImageWithMetadata lossless = new ImageWithMetadata();
        // With this curve type the point 7 has no effect: the 14-bit table is the identity, and
        // index 20000 is held at 16383, which is 2^14 - 1.
        lossless.readAt(makerNote(0x4630, 7), 0);
        int[] lookup = lossless.getCache().buildLookup(14);
        assertEquals(1000, lookup[1000]);
        assertEquals(16383, lookup[20000]);

        // a curve without points
        ImageWithMetadata empty = new ImageWithMetadata();
        empty.readAt(makerNote(0x4410), 0);
        // readAt accepts a curve with no points; the failure only comes when getCache builds the
        // curve.
        assertThrows(IllegalArgumentException.class, empty::getCache);
    }

    @Test
    void withoutLensOrCaptureDataThereIsNothingToGive() throws IOException {
        ImageWithMetadata note = new ImageWithMetadata();
        note.readAt(makerNote(0x4420, 0, 1), 0);

        // A note holding only a curve reports no metadata: getMetadataValue throws and
        // createReader returns null.
        assertFalse(note.hasMetadata());
        assertThrows(NoSuchElementException.class, note::getMetadataValue);
        assertNull(note.createReader());
    }
}
