/*
 * Describes the IEEE 754 double layout: a 52-bit mantissa, an 11-bit exponent field, the hidden
 * leading bit and bias 1023. exponentOf reads the raw biased exponent from a double's bit pattern.
 */
package unnamed;

public final class DoubleBits {

    private static final int exponentShift = Double.SIZE - 12;


    public static final int exponentMax = (1 << 11) - 1;


    public static final long mantissaMask = (1L << (Double.SIZE - 12)) - 1L;

    public static final int exponentBias = Double.MAX_EXPONENT;


    public static final long hiddenBit = (1L << (Double.SIZE - 12));

    private static final long exponentMask = (((long) exponentMax) << (Double.SIZE - 12));

    /**
     * The mask excludes the sign bit; e.g. 1.0 has bits 0x3FF0000000000000, which gives 1023.
     */
    public static int exponentOf(final long bits) {
        return (int) ((bits & exponentMask) >> DoubleBits.exponentShift);
    }

}
