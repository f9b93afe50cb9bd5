/*
 * Reads a flag record from a DataInput and checks its bits one by one. It then sets and clears
 * bits and writes the record back out.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

class BitFlagsFieldTest {

    @Test
    void flagsReadFromTheRecordAreSetAndClearedBitByBit() {
        // type 0x101A, length 2: read-only (1) and system (4)
        byte[] bytes = { 0x1A, 0x10, 2, 0, 5, 0 };
        DataInput in = new DataInput(new ByteArrayInputStream(bytes));
        // Moves the input onto the record's header before the field reads its body.
        in.nextRecord();
        BitFlagsField field = new BitFlagsField(in);
        assertTrue(field.isReadOnly());
        assertFalse(field.isHidden());
        assertTrue(field.isSystem());

        field.setHidden(true);
        field.setSystem(false);
        field.setReadOnly(true);
        // 3 is read-only (1) plus hidden (2). System (4) is cleared, and setting read-only again
        // changes nothing.
        assertEquals(3, field.getFlags());
        // 6 bytes: a type and a length of two bytes each, then two bytes of flags.
        byte[] out = new byte[field.computeSize()];
        field.readInto(0, out);
        // The type and length go out unchanged, low byte first, followed by the new flags.
        assertArrayEquals(new byte[] { 0x1A, 0x10, 2, 0, 3, 0 }, out);
    }
}
