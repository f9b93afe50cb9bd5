/*
 * Exposes the inherited int value and single bytes of it by shifting and masking; for 0x12345678,
 * getByte3 gives 0x34, getByte2 gives 0x56 and getByte0 gives 0x78.
 */
package unnamed;

public class PackedIntValue extends IntDataField {

    public PackedIntValue(short key, int value) {
        super(key, value);
    }

    public int intValue() {
        return value;
    }

    public byte getByte3() {
        return (byte) ((value >> 16) & 0x00FF);
    }

    public byte getByte2() {
        return (byte) ((value >> 8) & 0x00FF);
    }

    public byte getByte0() {
        return (byte) (value & 0x000000FF);
    }

}
