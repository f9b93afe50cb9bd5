/*
 * Checks ItemContainer, which wraps a drawing record. hasMarkerProperty finds property 896 with
 * empty text inside the shape container, and totalLength counts the group children added through
 * addGroupChild and addNestedGroup. The helper serializes a real shape container and frames it as
 * a segment, so the lookup runs over actual bytes.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class ItemContainerTest {

    /** A drawing record whose shape container holds the properties chunk with property 896 */
    private static SegmentWrapper drawingWith(byte[] text896) {
        // The shape container gets a fixed record id and version; its one child is the properties
        // chunk, which holds an integer property as well as property 896.
        RecordContainer shape = new RecordContainer();
        shape.setRecordId((short) -4092);
        shape.setVersion((short) 0x0F);
        Container4 properties = new Container4();
        properties.setRecordId(Container4.TYPE_CODE);
        properties.addChild(new IntDataField((short) 385, 0x08000009));
        properties.addChild(new ByteDataField((short) 896, false, text896));
        shape.addChild(properties);

        // serialize fills exactly getRecordSize bytes, so the buffer is sized from it before
        // writing.
        byte[] chunks = new byte[shape.getRecordSize()];
        shape.serialize(0, chunks, new NoOpRecordListener());
        // The record is a 2-byte SEGMENT_CODE, a 2-byte length of the chunks, then the chunks: 4 +
        // chunks.length bytes in all.
        byte[] record = new byte[4 + chunks.length];
        ByteUtil.putShort(record, 0, SegmentWrapper.SEGMENT_CODE);
        ByteUtil.putShort(record, 2, (short) chunks.length);
        System.arraycopy(chunks, 0, record, 4, chunks.length);
        // The supplier returns the same array on each call.
        return new SegmentWrapper(() -> record);
    }

    @Test
    void findsTheMarkerPropertyInsideTheShapeContainer() {
        // the marker text is a hidden string: empty here
        ItemContainer drawing = new ItemContainer(null, drawingWith(new byte[0]));
        // Empty text in property 896 counts as the marker; the single character A, encoded as
        // UTF-16LE, does not. A SegmentWrapper built without a record has no marker at all.
        assertTrue(drawing.hasMarkerProperty());

        ItemContainer other = new ItemContainer(null, drawingWith("A".getBytes(StandardCharsets.UTF_16LE)));
        assertFalse(other.hasMarkerProperty());

        ItemContainer none = new ItemContainer(null, new SegmentWrapper());
        assertFalse(none.hasMarkerProperty());
    }

    @Test
    void countsTheShapesOfGroupsToo() {
        ItemContainer drawing = new ItemContainer(null, new SegmentWrapper());
        GroupNode2 group = drawing.addGroupChild(new BoundedCurveSegment());
        group.addLeafNode(new BoundedRange(0, 0, 10, 10));
        IndexedNode picture = drawing.addNestedGroup(new BoundedCurveSegment(), 3);

        // addNestedGroup keeps the index it was given, and the node points back to the drawing
        // that created it.
        assertEquals(3, picture.getIndex());
        assertSame(drawing, picture.container);
        // 2 children, plus their depths: 2 for the group (its child and that child's own 1), 1 for the picture
        assertEquals(5, drawing.totalLength());
    }
}
