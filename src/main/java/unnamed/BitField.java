package unnamed;

/**
 * A {@link BitMask} as the field records name it.
 */
public class BitField extends BitMask {

    /**
     * Adds nothing to BitMask; BitFieldFactory shares one instance per mask.
     */
    public BitField(int mask) {
        super(mask);
    }
}
