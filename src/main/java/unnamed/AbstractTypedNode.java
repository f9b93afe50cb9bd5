/*
 * Base for nodes that all report type code 9 and serialize as one leading byte followed by a body.
 * Subclasses supply typeByte, getTypeOffset's value and writeBody. Both toStringValue and toString
 * take their text from formatValue.
 */
package unnamed;

public abstract class AbstractTypedNode extends AbstractBase {
    private static final int TYPE_CODE = 0x9;

    public AbstractTypedNode(final int propFlags, final int far, final int start, final int items, final boolean firstFlag, final boolean secondFlag, final boolean thirdFlag, final boolean fourthFlag) {
        super(propFlags, far, start, items, firstFlag, secondFlag, thirdFlag, fourthFlag);
    }

    public AbstractTypedNode(final BaseKey key) {
        super(key);
    }

    public abstract byte typeByte();

    @Override
    public final int getTypeCode() {
        return AbstractTypedNode.TYPE_CODE;
    }

    @Override
    public final void writeTo(final DataWriter writer) {
        // The marker byte is typeByte plus the offset, so a typeByte of 2 with an offset of 3 is
        // written as 5; the body is written only after this byte.
        writer.writeByte(this.typeByte() + this.getTypeOffset());

        this.writeBody(writer);
    }

    @Override
    public final String toStringValue() {
        return this.formatValue();
    }

    @Override
    public final String toString() {
        final StringBuffer buffer = new StringBuffer();

        buffer.append(this.getClass().getName());
        buffer.append(SequenceExporter.decryptString(""));
        buffer.append(this.formatValue());
        buffer.append(IndexedList.decode(""));

        return buffer.toString();
    }

    /**
     * Fills the node from the reader through readFrom instead of passing field values to the
     * superclass constructor.
     */
    public AbstractTypedNode(final ByteReader2 bbuf) {
        this.readFrom(bbuf);
    }

}
