package unnamed;

/**
 * The header text of a page, the twin of the footer's {@link StringAttribute} (record 0x14).
 */
public final class CommentRecord extends AbstractStringAttribute {

    /**
     * The record type that marks a header text.
     */
    public static final short TYPE_CODE = 0x0014;

    public CommentRecord(String text) {
        super(text);
    }

    public CommentRecord(TokenReader in) {
        super(in);
    }

    public String getText() {
        return getValue();
    }

    public void setText(String text) {
        setValue(text);
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public Object clone() {
        // The copy is a new record built from the same text.
        return new CommentRecord(getValue());
    }
}
