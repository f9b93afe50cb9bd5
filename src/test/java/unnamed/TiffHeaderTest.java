package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class TiffHeaderTest {

    @Test
    void readsTheItemsSkipsUnknownOnesAndHalvesAnInterleavedHeight() throws Exception {
        // at 4: four items {tag, length, value}: layout, sizes, an unknown one, base and height
        ByteBuffer b = ByteBuffer.allocate(64);
        // The int at 4 is the item count, 4; items start at 8, big-endian as ByteBuffer writes by
        // default.
        b.putInt(4, 4).position(8);
        b.putShort((short) 0x0130).putShort((short) 4).put((byte) 0x80).put(new byte[3]);
        b.putShort((short) 0x0100).putShort((short) 4).putShort((short) 3000).putShort((short) 12);
        // The unknown item is skipped by its length of 6; misreading it would lose the item after
        // it.
        b.putShort((short) 0x7777).putShort((short) 6).put(new byte[] { 1, 0x21, 0, 9, 0, 9 });
        b.putShort((short) 0x0121).putShort((short) 4).putShort((short) 1000).putShort((short) 2000);
        TiffHeader header = new TiffHeader();
        header.readFrom(new ImageInputWrapper(new MemoryCacheImageInputStream(new ByteArrayInputStream(b.array()))),
                4, 60);

        assertTrue(header.isInterleaved());
        assertEquals(3000, header.getWidth());
        assertEquals(12, header.getDepth());
        assertEquals(1000, header.getHeight());
        assertEquals(2000, header.getBaseSize());
        // a row a block of the height, and one for each two of the base
        assertEquals(2000, header.getBlockCount());
    }
}
