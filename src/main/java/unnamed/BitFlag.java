package unnamed;

/**
 * A {@link BitMask} as the flag records name it.
 */
public class BitFlag extends BitMask {

    /**
     * Adds nothing to BitMask; BitFlagFactory shares one instance per mask.
     */
    public BitFlag(int mask) {
        super(mask);
    }
}
