/*
 * Checks PaddedValue two ways. A call read from bytes writes back with one leading byte added
 * ahead of its own bytes. A call made through of, for a name outside the table, formats its name
 * from the first operand.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PaddedValueTest {

    @Test
    void writesBackTheCallItReads() {
        // argument count 2, function number 255 (not in the table)
        byte[] data = {2, (byte) 0xFF, 0};
        PaddedValue call = PaddedValue.read(new ByteArrayReader(data));
        call.setKind(Item2.CLASS_VALUE);

        byte[] out = new byte[4];
        Item2.writeItems(new Item2[] {call}, out, 0);
        // The three bytes read come back after one leading byte, so the written size and getSize
        // are both 4.
        assertArrayEquals(new byte[] {0x42, 2, (byte) 0xFF, 0}, out);
        assertEquals(4, call.getSize());
        // unknown functions give values
        assertEquals(Item2.CLASS_VALUE, call.getByte());
    }

    @Test
    void anOutsideFunctionTakesItsNameFromTheFirstOperand() {
        PaddedValue call = PaddedValue.of("NOSUCHFUNCTION", 3);
        // A name not in the table gets number 255; the count 3 includes the name operand, and
        // format prints that operand as the name and the other two as arguments.
        assertEquals(255, call.getCommand());
        assertEquals(3, call.getCode());
        assertEquals("NOSUCHFUNCTION(A1,2)", call.format(new String[] {"NOSUCHFUNCTION", "A1", "2"}));
    }
}
