package unnamed;

/**
 * Counts of groups of bits and elements.
 */
public final class BitMath {

    private BitMath() {
    }

    /** The groups of 8 that count elements make, at most 128 */
    public static int chunkCount(int count) {
        // Rounds up: 9 elements make 2 groups, and 2000 would make 250, capped at 128.
        return Math.min(128, (count + 7) / 8);
    }
}
