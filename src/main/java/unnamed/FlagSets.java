/*
 * Keeps one FlagSet per mask in a static map, so every call with the same mask returns the same
 * object.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one shared {@link FlagSet} a mask.
 */
public final class FlagSets {

    private static final Map<Integer, FlagSet> SETS = new HashMap<Integer, FlagSet>();

    private FlagSets() {
    }

    /**
     * Synchronized so that two threads asking for a new mask can't both create and store a set.
     */
    public static synchronized FlagSet of(int mask) {
        FlagSet flags = SETS.get(mask);
        if (flags == null) {
            flags = new FlagSet(mask);
            SETS.put(mask, flags);
        }
        return flags;
    }
}
