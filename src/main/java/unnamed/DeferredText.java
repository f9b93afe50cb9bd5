package unnamed;

/**
 * The record after a formula record whose value is text: that text.
 */
public final class DeferredText extends Record3 {

    /**
     * The type number that identifies this record.
     */
    public static final short TYPE_CODE = 0x0207;

    private final String text;

    /**
     * The whole text is read here, and the record never changes afterwards.
     */
    public DeferredText(TokenReader in) {
        text = in.readString();
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    public String getText() {
        return text;
    }
}
