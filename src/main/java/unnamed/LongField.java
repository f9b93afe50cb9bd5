package unnamed;

/**
 * A little-endian long read from a fixed offset of a byte array.
 */
public class LongField {

    private final long value;

    public LongField(int offset, byte[] data) {
        // The value is read once here, so later changes to data are not seen.
        this.value = ByteUtil.readLong(data, offset);
    }

    public long getValue() {
        return value;
    }
}
