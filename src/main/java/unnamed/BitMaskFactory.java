package unnamed;

/**
 * Gives the {@link BitMask} of a mask.
 */
public final class BitMaskFactory {

    private BitMaskFactory() {
    }

    public static BitMask getInstance(int mask) {
        // Returns the same shared instance that BitMasks.of gives for the mask.
        return BitMasks.of(mask);
    }
}
