package unnamed;

/**
 * Writes a cell comment as drawing records: a text box whose object record also holds the note
 * part.
 */
public class StyledShapeWriter extends BasicShapeWriter
{
    public StyledShapeWriter(StyledPropertyHolder shape, int shapeId)
    {
        super(shape, shapeId);
    }

    @Override
    protected void addParts(ObjectRecord object)
    {
        // Each call adds one new sub-record, so calling it twice puts two into the object record.
        object.addSubRecord(new ByteArrayAttribute2());
    }
}
