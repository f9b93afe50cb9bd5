package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class HeaderBlockTest {

    private static HeaderBlock read(int tag, int offset, ByteBuffer data) throws IOException {
        HeaderBlock entry = new HeaderBlock(Codec.forName("ciff"), tag, offset);
        MemoryCacheImageInputStream in = new MemoryCacheImageInputStream(new ByteArrayInputStream(data.array()));
        entry.readHeader(in);
        // Every read must consume exactly the 8 bytes of the record, whatever the value kind.
        assertEquals(8, in.getStreamPosition());
        return entry;
    }

    @Test
    void shortsKeptInTheRecordItself() throws IOException {
        // flag 0x4000: the 8 bytes of length and offset hold the value, here four shorts (kind 0x1000)
        HeaderBlock entry = read(0x4000 | 0x1000 | 0x31, 0,
                ByteBuffer.allocate(8).putShort((short) 1).putShort((short) 2).putShort((short) 40000).putShort((short) 4));
        // 40000 comes back positive, so the shorts are read unsigned.
        assertArrayEquals(new int[] { 1, 2, 40000, 4 }, entry.intValues);
        assertEquals(4, entry.type);
        // The tag 0x5031 without its 0x4000 flag.
        assertEquals(0x1031, entry.componentCount);
        // A value kept in the record has no separate length.
        assertEquals(0, entry.getLength());
    }

    @Test
    void stringsOutsideTheRecordAndTheMakeAndModelPair() throws IOException {
        // Length 10, the size of both terminated strings, then offset 12; 12 + base 8 = 20, where
        // they start.
        ByteBuffer data = ByteBuffer.allocate(32).putInt(10).putInt(12);
        data.position(20);
        data.put("Canon\0EOS\0".getBytes());

        // the value lies at the base offset plus the offset the entry was made with
        assertEquals("Canon", read(0x0805, 8, data).stringValue);
        // 0x080a holds two strings: the reading goes on to the second terminator
        assertEquals("Canon\0EOS", read(0x080A, 8, data).stringValue);
    }
}
