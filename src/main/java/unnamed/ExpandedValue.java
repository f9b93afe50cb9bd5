package unnamed;

import java.math.BigInteger;

/**
 * A number in binary form: its significand, whose highest bit stands for two
 * to the power of the binary exponent.
 */
public final class ExpandedValue {

    private final BigInteger significand;
    private final int binaryExponent;

    /**
     * Example: significand 5 (binary 101) with exponent 2 stands for 5, the highest bit being 4.
     */
    public ExpandedValue(BigInteger significand, int binaryExponent) {
        this.significand = significand;
        this.binaryExponent = binaryExponent;
    }
}
