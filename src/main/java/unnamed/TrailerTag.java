package unnamed;

/**
 * Whether the objects of the sheet are protected (record 99).
 */
public final class TrailerTag extends PresenceRecord {

    public static final short SID = 99;

    /**
     * Without an argument, false is passed to the base record.
     */
    public TrailerTag() {
        super(false);
    }

    public TrailerTag(boolean present) {
        super(present);
    }

    /**
     * The base record reads the record's content from the token reader.
     */
    public TrailerTag(TokenReader in) {
        super(in);
    }

    @Override
    public short getSid() {
        return SID;
    }
}
