package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class Token3Test {

    @Test
    void jumpTableIsReadWithTheWidthItIsWrittenWith() {
        // flag 4 (a jump table), two entries, then the entries and the last offset, two bytes each
        byte[] data = {4, 2, 0, 0x10, 0, 0x20, 0, 0x30, 0};
        ByteArrayReader in = new ByteArrayReader(data);
        Token3 token = new Token3(in);
        // The data is the flag byte, a two-byte count, two entries and the last offset: 1 + 2 + 3
        // x 2 = 9 bytes, all consumed.
        assertEquals(0, in.available());
        // The low byte comes first, so 0x30, 0 reads as 0x30.
        assertEquals(0x30, token.getLastValue());

        // size() includes the opcode byte: 1 + 9 = 10.
        byte[] written = new byte[token.size()];
        token.write(new ArrayRecordOutput(written, 0, written.length));
        assertArrayEquals(new byte[] {Token3.OPCODE, 4, 2, 0, 0x10, 0, 0x20, 0, 0x30, 0}, written);
    }
}
