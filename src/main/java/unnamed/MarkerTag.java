package unnamed;

/**
 * The protection password of a sheet, kept as its 16-bit hash (record 19; 0: no password).
 */
public final class MarkerTag extends Record3 {

    public static final short SID = 19;

    private int count;

    public MarkerTag(int hash) {
        count = hash;
    }

    public MarkerTag(TokenReader in) {
        count = in.readShort();
    }

    /**
     * The hash of a password: each character's bits rotated left within 15 bits by its
     * position (from 1), all XORed, then the length and 0xCE4B XORed in.
     */
    public static int fromString(String password) {
        int hash = 0;
        for (int i = 0; i < password.length(); i++) {
            // Only the low 15 bits of each character count.
            int c = password.charAt(i) & 0x7FFF;
            // The shift cycles every 15 characters, and position 15 gives a shift of 0.
            int shift = (i + 1) % 15;
            // Rotates within 15 bits. Example: "A" (0x41) at position 1 gives 0x82, then XOR 1 and
            // XOR 0xCE4B gives 0xCEC8.
            hash ^= ((c << shift) | (c >>> (15 - shift))) & 0x7FFF;
        }
        hash ^= password.length();
        hash ^= 0xCE4B;
        // The result fits in 16 bits, as write stores it as a short.
        return hash & 0xFFFF;
    }

    /** The hash */
    public int getCount() {
        return count;
    }

    /** Takes the hash */
    public void add(int hash) {
        count = hash;
    }

    @Override
    public short getSid() {
        return SID;
    }

    @Override
    public int getDataSize() {
        // The record body is only the 2-byte hash.
        return 2;
    }

    @Override
    public void write(DataWriter out) {
        out.writeShort(count);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + Integer.toHexString(count);
    }
}
