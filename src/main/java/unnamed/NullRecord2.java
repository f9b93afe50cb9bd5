/*
 * Represents an empty record with type id 0x1033 that has size zero, writes nothing and reads
 * nothing.
 */
package unnamed;

/**
 * Record without content.
 */
public final class NullRecord2 extends BinaryRecord {
    public static final short TYPE_ID = 0x1033;

    /**
     * Constructor for creating a new, blank record
     */
    public NullRecord2() {
        super();
    }

    /**
     * Consumes no input, so the stream position is unchanged after construction.
     */
    public NullRecord2(RecordInput in)
    {
    }

    @Override
	public short getTypeId() {
        return TYPE_ID;
    }

    /**
     * @return int 0
     */
    @Override
	public int getSize() {
        return 0;
    }

    /**
     * Writes nothing.
     */
    @Override
	public void write(RecordOutput out) {
    }

    @Override
	public String toString() {
        StringBuffer s = new StringBuffer();

        s.append(TextDecoder.decode("")).append(StringDecoder.decode(""));
        return s.toString();
    }

    /**
     * With no state to carry over, a fresh instance serves as the clone.
     */
    @Override
	public Object clone() {
        NullRecord2 rec = new NullRecord2();

        return rec;
    }
}
