/*
 * Serializes a container holding three child records and wraps the bytes behind a 4-byte header of
 * segment code and length. A segment wrapper built from those bytes must report their size and
 * write the same bytes back.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SegmentWrapperTest {

    @Test
    void drawingSegmentIsReadIntoChunksAndWrittenBackAsRead() {
        RecordContainer shape = new RecordContainer();
        shape.setRecordId((short) -4092);
        shape.setVersion((short) 0x0F);
        ChunkHeader header = new ChunkHeader();
        header.setOptions((short) 0x0012);
        header.setSequence(1026);
        header.setFlags(0xA02);
        Container4 properties = new Container4();
        properties.setRecordId(Container4.TYPE_CODE);
        properties.addChild(new IntDataField((short) 385, 0x08000009));
        properties.addChild(new ByteDataField((short) 896, false, new byte[] {1, 2, 3}));
        ShortTagRecord anchor = new ShortTagRecord();
        anchor.setMinA(1);
        anchor.setMinB(2);
        anchor.setMaxA(300);
        anchor.setMaxB(400);
        shape.addChild(header);
        shape.addChild(properties);
        shape.addChild(anchor);

        byte[] chunks = new byte[shape.getRecordSize()];
        shape.serialize(0, chunks, new NoOpRecordListener());
        byte[] record = new byte[4 + chunks.length];
        ByteUtil.putShort(record, 0, SegmentWrapper.SEGMENT_CODE);
        // The length counts only the chunk bytes; the 4-byte header is added on top in
        // record.length.
        ByteUtil.putShort(record, 2, (short) chunks.length);
        System.arraycopy(chunks, 0, record, 4, chunks.length);

        SegmentWrapper segment = new SegmentWrapper(() -> record);
        byte[] written = new byte[segment.computeSize()];
        // readInto returns the count of bytes written, here the header plus every chunk.
        assertEquals(record.length, segment.readInto(0, written));
        assertArrayEquals(record, written);
    }
}
