package unnamed;

/**
 * Whether the scenarios of the sheet are protected (record 221).
 */
public final class IfdTag extends PresenceRecord {

    public static final short SID = 221;

    public IfdTag() {
        // The flag starts out false.
        super(false);
    }

    public IfdTag(boolean present) {
        super(present);
    }

    public IfdTag(TokenReader in) {
        super(in);
    }

    @Override
    public short getSid() {
        return SID;
    }
}
