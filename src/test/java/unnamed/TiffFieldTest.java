package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class TiffFieldTest {

    // a big-endian entry after its tag: type, count, value or offset; values too long for 4 bytes at offset 10
    private static TiffField read(byte[] entry) throws IOException {
        TiffField field = new TiffField(ImageFlagsDirectory.codec, 0x100);
        field.readEntry(new MemoryCacheImageInputStream(new ByteArrayInputStream(entry)));
        return field;
    }

    @Test
    void signedShortsAtAnOffsetKeepTheirSign() throws IOException {
        // SSHORT x3: 0x8000, 0xFFFF, 5 stored at offset 10
        TiffField field = read(new byte[] { 0, 8, 0, 0, 0, 3, 0, 0, 0, 10,
                (byte) 0x80, 0, (byte) 0xFF, (byte) 0xFF, 0, 5 });

        // Type 8 is SSHORT, so 0x8000 reads as -32768 and 0xFFFF as -1.
        assertArrayEquals(new int[] { -32768, -1, 5 }, field.intValues);
    }

    @Test
    void asciiBytesAboveSevenBitsReadAsTheirOwnCharacter() throws IOException {
        // ASCII x3 in place: 'A', 0xE9, NUL
        TiffField field = read(new byte[] { 0, 2, 0, 0, 0, 3, 'A', (byte) 0xE9, 0, 0 });

        // Three ASCII bytes fit in the value field; 0xE9 maps to U+00E9 and the closing NUL is
        // dropped.
        assertEquals("A\u00e9", field.stringValue);
    }
}
