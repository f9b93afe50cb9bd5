/*
 * ChunkList writes its headers one after another into a byte array and reports their total size,
 * 24 bytes for a FileHeader and 16 for a Header2. A CountingSink adds each item's size to a
 * starting count and passes the item on to the sink it wraps.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ChunkListTest {

    @Test
    void writesItsChunksOneAfterAnother() {
        FileHeader first = new FileHeader();
        first.setWidth(7);
        Header2 second = new Header2();
        second.setKind((short) 3);

        ChunkList list = new ChunkList();
        list.add(first);
        list.add(second);
        assertEquals(24 + 16, list.getTotalSize());

        // Two spare bytes in front show that writeTo honours its start index.
        byte[] data = new byte[2 + list.getTotalSize()];
        assertEquals(40, list.writeTo(2, data));
        // Each chunk begins with its type, 0x1015 here; a Header2's type is followed by length 12,
        // its 16 bytes less 4.
        assertEquals(0x1015, ByteUtil.toInt(data, 2));
        // The width lies 12 bytes into the FileHeader.
        assertEquals(7, ByteUtil.getInt(data, 2 + 4 + 8));
        assertEquals(0x1003, ByteUtil.toInt(data, 2 + 24));
        assertEquals(12, ByteUtil.toInt(data, 2 + 24 + 2));
        assertEquals(3, ByteUtil.toInt(data, 2 + 24 + 4));
    }

    @Test
    void aCountingSinkCountsAndPassesOn() {
        List<Object> seen = new ArrayList<Object>();
        CountingSink counter = new CountingSink(new ListSink(seen), 5);
        Header2 header = new Header2();
        counter.write(header);
        counter.write(new FileHeader());
        // 5 + 16 + 24 = 45: each write adds its item's size to the starting 5.
        assertEquals(5 + 16 + 24, counter.getCount());
        assertEquals(2, seen.size());
        // Items reach the wrapped sink unchanged and in order.
        assertSame(header, seen.get(0));
    }
}
