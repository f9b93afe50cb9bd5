/*
 * Keeps one BitMask per mask in a static map, so of and forMask return the same object for equal
 * masks.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one shared {@link BitMask} a mask.
 */
public final class BitMasks {

    private static final Map<Integer, BitMask> MASKS = new HashMap<Integer, BitMask>();

    private BitMasks() {
    }

    /**
     * Synchronized so the get-then-put on the shared HashMap runs as one step.
     */
    public static synchronized BitMask of(int mask) {
        BitMask bits = MASKS.get(mask);
        if (bits == null) {
            bits = new BitMask(mask);
            MASKS.put(mask, bits);
        }
        return bits;
    }

    public static BitMask forMask(int mask) {
        return of(mask);
    }
}
