/*
 * Checks how data fields fill a six-byte table entry, a 2-byte id then a 4-byte value. It also
 * checks how a field that has data gives its length there and writes its bytes after the entry.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class IntDataFieldTest {

    @Test
    void writesItsIdAndValueAsATableEntry() {
        IntDataField field = new IntDataField((short) 0x0181, 0x00FF8000);
        byte[] data = new byte[8];
        // The header takes 6 bytes starting at offset 1; a field without data adds nothing in the
        // body.
        assertEquals(6, field.writeHeader(data, 1));
        assertEquals(0, field.writeBody(data, 7));
        assertEquals(0x0181, ByteUtil.toInt(data, 1));
        assertEquals(0x00FF8000, ByteUtil.getInt(data, 3));
        assertFalse(field.hasData());
    }

    @Test
    void aFieldWithDataGivesItsLengthThenItsBytes() {
        ByteDataField field = new ByteDataField((short) 0x0105, false, new byte[] {9, 8, 7});
        assertTrue(field.hasData());
        assertEquals(0x0105, field.getId());
        // The size of 9 is the 6-byte entry plus 3 data bytes.
        assertEquals(9, field.getSize());
        byte[] data = new byte[9];
        int written = field.writeHeader(data, 0);
        written += field.writeBody(data, written);
        assertEquals(9, written);
        // In the written id the top bit is set, so 0x0105 becomes 0x8105, and the value slot holds
        // the data length, 3.
        assertEquals(0x8105, ByteUtil.toInt(data, 0));
        assertEquals(3, ByteUtil.getInt(data, 2));
        // The data starts right after the 6-byte entry, so data[7] is the second data byte, 8.
        assertEquals(8, data[7]);
    }
}
