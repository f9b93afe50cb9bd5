package unnamed;

/**
 * A little-endian short at a fixed offset of a header.
 */
public class ShortHeaderField {

    private final short value;

    public ShortHeaderField(int offset, short value, byte[] data) {
        this.value = value;
        // The value is written into data right away; getValue returns the constructor's argument.
        ByteUtil.putShort(data, offset, value);
    }

    public short getValue() {
        return value;
    }
}
