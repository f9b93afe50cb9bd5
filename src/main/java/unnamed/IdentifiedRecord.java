package unnamed;

/**
 * A record that starts with the 16-byte identifier of what it belongs to,
 * followed by the rest of its data.
 */
public final class IdentifiedRecord extends Record3 {

    public static final short TAG = 426;
    private static final int IDENTIFIER_SIZE = 16;

    private final byte[] identifier;
    private final byte[] data;

    public IdentifiedRecord(TokenReader in) {
        identifier = new byte[IDENTIFIER_SIZE];
        // The identifier is read first; everything after it, possibly nothing, goes to data.
        in.readFully(identifier);
        data = in.readRemaining();
    }

    @Override
    public short getTag() {
        return TAG;
    }

    @Override
    public int getDataSize() {
        // The fixed 16 identifier bytes plus the rest: 4 bytes of data give 20.
        return IDENTIFIER_SIZE + data.length;
    }

    @Override
    public void write(DataWriter out) {
        out.write(identifier);
        out.write(data);
    }

    public byte[] getIdentifier() {
        // The array itself, so changes to it show in what write sends.
        return identifier;
    }
}
