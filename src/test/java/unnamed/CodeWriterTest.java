package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class CodeWriterTest {

    private static byte[] write(BaseChunk chunk) {
        byte[] data = new byte[chunk.getRecordSize()];
        assertEquals(data.length, chunk.serialize(0, data, new NoOpRecordListener()));
        return data;
    }

    private static int property(Container4 properties, int id) {
        for (Object o : properties.getChildren()) {
            StringLookup p = (StringLookup) o;
            if (p.getId() == id) {
                return ((IntDataField) p).getValue();
            }
        }
        throw new AssertionError(id);
    }

    @Test
    void ovalIsWrittenAsShapeContainerAndReadBack() {
        BoundedCurveSegment anchor = new BoundedCurveSegment(10, 20, 300, 200, (short) 1, 2, (short) 4, 6);
        TypedShape oval = new TypedShape(null, anchor);
        oval.setCompatibilityMode(TypedShape.TYPE_OVAL);
        oval.setLineColor(0x00336699);
        oval.setFillColor(0x00102030);
        oval.setLineWidth(2 * 9525);

        CodeWriter writer = CodeWriter.create(oval, 1025);
        byte[] data = write(writer.getWriter());

        // the shape chunk: ellipse kind, the shape id, anchored and typed
        ChunkHeader shape = new ChunkHeader();
        int pos = 8;
        pos += shape.parse(data, pos, null);
        assertEquals(3, shape.getInstance());
        assertEquals(1025, shape.getSequence());
        assertEquals(0xA00, shape.getOptionFlags());

        Container4 properties = new Container4();
        pos += properties.parse(data, pos, null);
        // the shape's colours as the prologue gives them: 385 (fill) and 448 (line)
        assertEquals(0x00336699, property(properties, 385));
        assertEquals(0x00102030, property(properties, 448));
        assertEquals(2 * 9525, property(properties, 459));

        TagRecord2 placed = new TagRecord2();
        placed.fillFields(data, pos, null);
        assertEquals(1, placed.getKind());
        assertEquals(10, placed.getWidth());
        assertEquals(2, placed.getType());
        assertEquals(4, placed.getStatus());
        assertEquals(300, placed.getSubtype());
        assertEquals(6, placed.getFlags());
        assertEquals(200, placed.getOffset());

        // the object record: common data (type oval, id) and the end part
        ObjectRecord object = writer.createBuilder();
        byte[] record = new byte[object.computeSize()];
        object.readInto(0, record);
        assertEquals(0x5D, ByteUtil.getShort(record, 0));
        assertEquals(22 + 4, ByteUtil.getShort(record, 2));
        assertEquals(21, ByteUtil.getShort(record, 4));
        assertEquals(3, ByteUtil.getShort(record, 8));
        assertEquals(1025, ByteUtil.getShort(record, 10));
    }

    @Test
    void childShapeCarriesTheChildFlagAndGroupAnchor() {
        TypedShape group = new TypedShape(null, new BoundedCurveSegment());
        TypedShape line = new TypedShape(group, new BoundedRange(5, 6, 50, 60));
        line.setCompatibilityMode(TypedShape.TYPE_LINE);

        RecordContainer container = CodeWriter.create(line, 7).getWriter();
        ChunkHeader shape = container.findChild(ChunkHeader.TAG_ID);
        assertEquals(0xA02, shape.getOptionFlags());
        assertEquals(20, shape.getInstance());
        List children = container.getChildRecords();
        assertTrue(children.get(2) instanceof ShortTagRecord);
    }

    @Test
    void polygonVerticesAreClosed() {
        PolyShape polygon = new PolyShape(null, new BoundedCurveSegment());
        polygon.setPoints(new int[] {0, 40, 80}, new int[] {10, 90, 10});

        byte[] data = write(CodeWriter.create(polygon, 3).getWriter());
        Container4 properties = new Container4();
        properties.parse(data, 8 + 16, null);
        ByteDataField vertices = null;
        for (Object o : properties.getChildren()) {
            if (((StringLookup) o).getId() == 325) {
                vertices = (ByteDataField) o;
            }
        }
        byte[] v = vertices.getData();
        assertEquals(4, ByteUtil.getShort(v, 0));
        // the last vertex repeats the first
        assertEquals(0, ByteUtil.getShort(v, 6 + 12));
        assertEquals(10, ByteUtil.getShort(v, 6 + 14));
        assertEquals(40, ByteUtil.getShort(v, 6 + 4));
    }
}
