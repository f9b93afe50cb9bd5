package unnamed;

/**
 * A little-endian int at a fixed offset of a byte array.
 */
public class IntSlot {

    private final int offset;

    public IntSlot(int offset) {
        this.offset = offset;
    }

    public void write(int value, byte[] data) {
        // Only the offset is kept; the value lives in the array alone.
        ByteUtil.putInt(data, offset, value);
    }
}
