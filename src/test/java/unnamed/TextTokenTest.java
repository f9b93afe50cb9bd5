/*
 * Checks TextToken with a cell reference: parsing "$B3", writing it to five bytes and reading it
 * back, building one from numbers, and rejecting text that starts with a digit.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class TextTokenTest {

    @Test
    void cellReferenceIsWrittenAndReadBack() {
        TextToken token = new TextToken("$B3");
        token.setKind(Item2.CLASS_VALUE);
        byte[] data = new byte[5];
        token.write((DataWriter) new ArrayRecordOutput(data, 0, data.length));
        // After the first byte come row 2 as two bytes, low byte first, and column 1 with its top
        // bit set. Reading from offset 1 skips that first byte.
        assertArrayEquals(new byte[] {0x44, 2, 0, 1, (byte) 0x80}, data);
        assertEquals("$B3", new TextToken(new ByteArrayReader(data, 1)).toText());
        // Zero-based row 6 and column 2 give C7, and the flags put the dollar sign on the row
        // only.
        assertEquals("C$7", new TextToken(6, 2, false, true).toText());
        // "3B" starts with a digit, not a column letter, so the constructor throws.
        assertThrows(IllegalArgumentException.class, () -> new TextToken("3B"));
    }
}
