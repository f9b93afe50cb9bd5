package unnamed;

/**
 * Writes a picture frame as drawing records; the picture keeps its aspect ratio.
 */
public class TrapezoidWriter extends RoundShapeWriter
{
    public static final short KIND_PICTURE = 75;

    public TrapezoidWriter(TypedShape shape, int shapeId)
    {
        // Every shape written here gets kind 75, whatever its own type.
        super(shape, shapeId, KIND_PICTURE);
    }

    @Override
    protected void addProperties(TypedShape shape, Container4 properties)
    {
        // protection: lock the aspect ratio (bit 7, with its "used" bit 23)
        properties.addChild(new IntDataField((short)127, 0x800080));
        // Other shapes get only the aspect lock and no picture index.
        if (shape instanceof IndexedNode)
        {
            // the picture: its index in the picture store
            properties.addChild(new IntDataField((short)260, false, true, ((IndexedNode)shape).getIndex()));
        }
    }
}
