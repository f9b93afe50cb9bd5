package unnamed;

/**
 * Decodes a packed 4-byte number: bit 1 set means a 30-bit integer in the upper bits, otherwise
 * the upper 30 bits are the high bits of a double; bit 0 set means the value is divided by 100.
 */
public final class NumericConverter {

    private NumericConverter() {
    }

    public static double convert(int packed) {
        double value;
        if ((packed & 0x02) != 0) {
            // The arithmetic shift keeps the sign. 407 has both flags set and gives 101, then 1.01
            // after the divide.
            value = packed >> 2;
        } else {
            // The cast sign-extends, but the shift pushes those bits out, so only the 32 packed
            // bits remain.
            value = Double.longBitsToDouble(((long) (packed & 0xFFFFFFFC)) << 32);
        }
        if ((packed & 0x01) != 0) {
            value /= 100;
        }
        return value;
    }
}
