package unnamed;

/**
 * A {@link BitMask} as the extended records name it.
 */
public class FlagSet extends BitMask {

    public FlagSet(int mask) {
        // The mask goes to BitMask as is.
        super(mask);
    }
}
