package unnamed;

/**
 * A little-endian int at a fixed offset of a header, written when set.
 */
public class IntHeaderField {

    private final int offset;
    private int value;

    public IntHeaderField(int offset, int value, byte[] data) {
        this.offset = offset;
        // Written into the bytes at once, so the header is up to date from construction.
        setAndWriteBytes(value, data);
    }

    public void setAndWriteBytes(int value, byte[] data) {
        this.value = value;
        // The field and the bytes are set together so that they stay in step.
        ByteUtil.putInt(data, offset, value);
    }

    public int getValue() {
        return value;
    }
}
