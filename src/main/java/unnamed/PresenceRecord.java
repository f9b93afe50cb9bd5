/*
 * Holds one two-byte flag, read from or written as a short. isPresent is true only when the flag
 * is exactly 1, so any other value read in counts as off.
 */
package unnamed;

/**
 * A record of two bytes that says whether a protection is on (1) or off (0).
 */
public abstract class PresenceRecord extends Record3 {

    private int flag;

    protected PresenceRecord(boolean present) {
        setPresent(present);
    }

    protected PresenceRecord(TokenReader in) {
        flag = in.readShort();
    }

    public boolean isPresent() {
        return flag == 1;
    }

    public void setPresent(boolean present) {
        flag = present ? 1 : 0;
    }

    @Override
    public int getDataSize() {
        // Matches the single short that write emits.
        return 2;
    }

    @Override
    public void write(DataWriter out) {
        out.writeShort(flag);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + isPresent();
    }
}
