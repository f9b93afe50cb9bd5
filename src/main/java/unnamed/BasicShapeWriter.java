package unnamed;

/**
 * Writes a text box as drawing records: a filled shape with a text id, followed by the client
 * text box chunk that the text record belongs to.
 */
public class BasicShapeWriter extends RoundShapeWriter
{
    public static final short KIND_TEXT_BOX = 202;

    public BasicShapeWriter(ShapeRecord shape, int shapeId)
    {
        super(shape, shapeId, KIND_TEXT_BOX);
        // Added after super has built the shape, so the client text box comes after the shape.
        ClientRecord text = new ClientRecord();
        text.setRecordId((short)-4083);
        getWriter().addChild(text);
    }

    @Override
    protected void addProperties(TypedShape shape, Container4 properties)
    {
        // the id of the text
        properties.addChild(new IntDataField((short)128, 0));
    }
}
