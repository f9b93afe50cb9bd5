package unnamed;

/**
 * Writes a line as drawing records.
 */
public class RectangleWriter extends RoundShapeWriter
{
    /**
     * The shape kind that the records carry for a line.
     */
    public static final short KIND_LINE = 20;

    public RectangleWriter(TypedShape shape, int shapeId)
    {
        super(shape, shapeId, KIND_LINE);
    }
}
