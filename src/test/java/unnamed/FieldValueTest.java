/*
 * Tests FieldValue reading TIFF field values of several types, either from the four-byte value
 * word of the entry or from an offset in a byte source, in both byte orders. readsFields runs the
 * same checks on two 30-byte files with the same content, one for each order: 77 selects the
 * big-endian layout, 73 the little-endian one. Each FieldValue is built from tag, type, count,
 * offset, value word and order, and loadValue must be called before its value is read.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class FieldValueTest {

    // a SHORT and a LONG in the entry, a RATIONAL, an ASCII text and 3 SHORTs stored at offsets, in the byte order given
    private static void readsFields(int order, byte[] shortWord, byte[] file) throws Exception {
        ResourceEntry source = new ByteArraySource(file);

        // A single SHORT lives in the value word: bytes 2, 128 big-endian (or 128, 2
        // little-endian) make 0x0280 = 640.
        FieldValue width = new FieldValue(256, 0, 3, 1, 0, shortWord, order);
        width.loadValue(source);
        assertEquals(640, width.getIntValue());

        // The RATIONAL at offset 8 is 300 (bytes 1, 44) over 2.
        FieldValue resolution = new FieldValue(282, 0, 5, 1, 8, offsetWord(8, order), order);
        resolution.loadValue(source);
        Rational2 f = (Rational2) resolution.getValue();
        assertEquals(300, f.getNumerator());
        assertEquals(2, f.getDenominator());

        // Six ASCII bytes at offset 16; the trailing NUL stays part of the value.
        FieldValue make = new FieldValue(271, 0, 2, 6, 16, offsetWord(16, order), order);
        make.loadValue(source);
        assertEquals("Canon\0", make.getValue());

        // Three SHORTs at offset 24, each 8.
        FieldValue bits = new FieldValue(258, 0, 3, 3, 24, offsetWord(24, order), order);
        bits.loadValue(source);
        assertArrayEquals(new int[] { 8, 8, 8 }, (int[]) bits.getValue());

        // The LONG 0x12345 is held in the value word, and the source, only 30 bytes long, has no
        // offset that large.
        byte[] exifOffset = order == 77 ? new byte[] { 0, 1, 0x23, 0x45 } : new byte[] { 0x45, 0x23, 1, 0 };
        FieldValue exif = new FieldValue(34665, 0, 4, 1, 0x12345, exifOffset, order);
        exif.loadValue(source);
        assertEquals(0x12345, exif.getIntValue());
    }

    private static byte[] offsetWord(int offset, int order) {
        // Encodes the offset as a four-byte word in the given order; only its low byte is set, so
        // offsets below 256 fit.
        return order == 77 ? new byte[] { 0, 0, 0, (byte) offset } : new byte[] { (byte) offset, 0, 0, 0 };
    }

    @Test
    void readsFieldsInBothByteOrders() throws Exception {
        byte[] motorola = { 'M', 'M', 0, 42, 0, 0, 0, 8,
                0, 0, 1, 44, 0, 0, 0, 2,
                'C', 'a', 'n', 'o', 'n', 0, 0, 0,
                0, 8, 0, 8, 0, 8 };
        readsFields(77, new byte[] { 2, (byte) 128, 0, 0 }, motorola);

        byte[] intel = { 'I', 'I', 42, 0, 8, 0, 0, 0,
                44, 1, 0, 0, 2, 0, 0, 0,
                'C', 'a', 'n', 'o', 'n', 0, 0, 0,
                8, 0, 8, 0, 8, 0 };
        readsFields(73, new byte[] { (byte) 128, 2, 0, 0 }, intel);
    }

    @Test
    void signedShortAndUnknownType() throws Exception {
        // Type 8 is a signed short: 0xFFFE big-endian reads as -2.
        FieldValue signed = new FieldValue(0x9204, -3, 8, 1, 0, new byte[] { (byte) 0xFF, (byte) 0xFE, 0, 0 }, 77);
        assertEquals(-2, signed.getIntValue());

        // Type 99 loads without error, but asking for its value throws CodecException.
        FieldValue unknown = new FieldValue(0x9999, 0, 99, 1, 0, new byte[4], 77);
        unknown.loadValue(new ByteArraySource(new byte[8]));
        assertThrows(CodecException.class, unknown::getValue);
    }
}
