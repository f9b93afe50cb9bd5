package unnamed;

/**
 * A little-endian long at a fixed offset of a header.
 */
public class LongHeaderField {

    private final long value;

    public LongHeaderField(int offset, long value, byte[] data) {
        this.value = value;
        // Writes into data low byte first: 0x0102 gives 02 01 00 00 00 00 00 00.
        for (int i = 0; i < 8; i++) {
            data[offset + i] = (byte) (value >>> (8 * i));
        }
    }

    public long getValue() {
        return value;
    }
}
