/*
 * Keeps one BitFlag per mask in a static map; of builds and stores it on the first request for
 * that mask, then returns that instance.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one shared {@link BitFlag} a mask.
 */
public final class BitFlagFactory {

    private static final Map<Integer, BitFlag> FLAGS = new HashMap<Integer, BitFlag>();

    private BitFlagFactory() {
    }

    /**
     * Synchronized so the check-then-put on the shared HashMap is not interleaved.
     */
    public static synchronized BitFlag of(int mask) {
        BitFlag flag = FLAGS.get(mask);
        if (flag == null) {
            flag = new BitFlag(mask);
            FLAGS.put(mask, flag);
        }
        return flag;
    }
}
