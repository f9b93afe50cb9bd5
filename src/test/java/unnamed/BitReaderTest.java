package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BitReaderTest {

    private static BitReader readNineteenBits(int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        BitReader reader = new BitReader(new cda(data));
        StringBuilder bits = new StringBuilder();
        // 19 bits are two whole bytes and three of the seven usable bits of the third.
        for (int i = 0; i < 19; i++) {
            bits.append(reader.readBit());
        }
        // after 0xFF the next byte gives only its seven low bits
        assertEquals("1010010111111111010", bits.toString());
        return reader;
    }

    @Test
    void aByteAfterFfHasAStuffedBitAndThePaddingIsChecked() {
        // the bits left of the last byte alternate 0 1 0 1: a well-ended segment
        assertFalse(readNineteenBits(0xA5, 0xFF, 0x25).isEndOfScan());
        // wrong padding, or bytes left over
        assertTrue(readNineteenBits(0xA5, 0xFF, 0x2A).isEndOfScan());
        // A byte left after the padding also counts as end of scan.
        assertTrue(readNineteenBits(0xA5, 0xFF, 0x25, 0x00).isEndOfScan());
    }
}
