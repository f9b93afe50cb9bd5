package unnamed;

/**
 * The record types a handler can be registered for.
 */
public final class BlockTypes {

    private BlockTypes() {
    }

    /** Every 2-byte record type */
    public static short[] allTypes() {
        // 65536 entries, one for each 16-bit pattern.
        short[] types = new short[1 << 16];
        for (int i = 0; i < types.length; i++) {
            // Runs from -32768 up to 32767, so every short value appears exactly once.
            types[i] = (short) (Short.MIN_VALUE + i);
        }
        return types;
    }
}
