/*
 * Record 18, a single flag for whether the sheet is protected. The no-argument constructor passes
 * false to the base record.
 */
package unnamed;

/**
 * Whether the sheet is protected (record 18).
 */
public final class HeaderTag extends PresenceRecord {

    public static final short SID = 18;

    public HeaderTag() {
        super(false);
    }

    public HeaderTag(boolean present) {
        super(present);
    }

    public HeaderTag(TokenReader in) {
        super(in);
    }

    @Override
    public short getSid() {
        return SID;
    }
}
