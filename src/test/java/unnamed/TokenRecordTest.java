/*
 * Checks that TokenRecord keeps its low byte and two flag bits apart, and that writeTo and
 * readFrom carry the header value, the low byte and both bits through four bytes.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TokenRecordTest {

    @Test
    void theColumnAndItsTwoRelativeBitsShareOneWord() {
        TokenRecord token = new TokenRecord();
        token.setHeaderValue(4);
        // Only the low eight bits of 0x1FF are kept, giving 0xFF.
        token.setLowByte(0x1FF);
        token.setBit15(true);
        token.setBit14(false);

        assertEquals(0xFF, token.getLowByte());
        assertTrue(token.isBit15());
        assertFalse(token.isBit14());

        // Setting the low byte again leaves bit 15 as it was.
        token.setLowByte(2);
        assertTrue(token.isBit15());
        // row relative, column fixed
        assertEquals("$C5", token.describe());
    }

    @Test
    void readsTheRowAndTheFlagWordItWrites() {
        TokenRecord token = new TokenRecord();
        // 300 does not fit in one byte, so the header value must be read back whole from more than
        // its low byte.
        token.setHeaderValue(300);
        token.setLowByte(7);
        token.setBit14(true);
        byte[] data = new byte[4];
        ArrayRecordOutput out = new ArrayRecordOutput(data, 0, 4);
        token.writeTo(out);

        TokenRecord back = new TokenRecord();
        back.readFrom(new ByteArrayReader(data));
        assertEquals(300, back.getHeaderValue());
        assertEquals(7, back.getLowByte());
        assertTrue(back.isBit14());
        assertFalse(back.isBit15());
    }
}
