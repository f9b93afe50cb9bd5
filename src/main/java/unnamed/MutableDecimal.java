package unnamed;

import java.math.BigInteger;

/**
 * A binary number that is scaled by powers of ten on its way to or from a
 * {@link ScaledDecimal}: its value is the significand times two to the power
 * of (binary exponent - 63), so a significand of 64 bits has its top bit at
 * the binary exponent.
 */
final class MutableDecimal {

    /** The bits that {@link #normalise()} keeps. */
    private static final int BITS = 64;
    // bounds times 20: 10^14 - 0.05 and 10^15 - 0.5, so that rounding the last digit keeps 15 digits
    private static final BigInteger MIN_WHOLE = BigInteger.TEN.pow(15).shiftLeft(1).subtract(BigInteger.ONE);
    private static final BigInteger MAX_WHOLE = BigInteger.TEN.pow(16).shiftLeft(1).subtract(BigInteger.TEN);

    private BigInteger significand;
    private int binaryExponent;

    public MutableDecimal(BigInteger significand, int binaryExponent) {
        this.significand = significand;
        this.binaryExponent = binaryExponent;
    }

    /** Multiplies the value by ten to the power of n. */
    public void shiftDecimal(int n) {
        // Returns early so the value is not widened and divided by 1 for nothing.
        if (n == 0) {
            return;
        }
        BigInteger power = BigInteger.TEN.pow(Math.abs(n));
        if (n > 0) {
            this.significand = this.significand.multiply(power);
        } else {
            // widen first so that the quotient keeps its precision
            int extra = power.bitLength() + BITS;
            this.significand = this.significand.shiftLeft(extra).divide(power);
            // The exponent drops by the bits added, so the value changes only by the power of ten.
            this.binaryExponent -= extra;
        }
    }

    /** The power of two of the value's highest bit. */
    public int getExponent() {
        // Example: a significand of 1 with binary exponent 63 gives 1 - 1 + 63 - 63 = 0, for the
        // value 1.
        return this.significand.bitLength() - 1 + this.binaryExponent - 63;
    }

    /** Whether the value has the 15 whole digits that a decimal needs at least (10^14 - 0.05 or more). */
    public boolean isInLowRange() {
        return compareTo(MIN_WHOLE) >= 0;
    }

    /** Whether the value has no more than 15 whole digits once rounded (less than 10^15 - 0.5). */
    public boolean isInHighRange() {
        return compareTo(MAX_WHOLE) < 0;
    }

    /** Rounds the significand to 64 bits. */
    public void normalise() {
        int excess = this.significand.bitLength() - BITS;
        if (excess > 0) {
            // Half of the dropped part is added first, so the shift rounds half up.
            this.significand = this.significand.add(BigInteger.ONE.shiftLeft(excess - 1)).shiftRight(excess);
            this.binaryExponent += excess;
            if (this.significand.bitLength() > BITS) {
                // the rounding carried into a new bit
                this.significand = this.significand.shiftRight(1);
                this.binaryExponent++;
            }
        } else if (excess < 0) {
            // A short significand is padded with zeros, so a positive one always ends with exactly
            // 64 bits.
            this.significand = this.significand.shiftLeft(-excess);
            this.binaryExponent += excess;
        }
    }

    /** The whole part as mantissa and 24 bits of the fraction, with the given power of ten. */
    public ScaledDecimal toScaledDecimal(int exponent) {
        BigInteger fixed = this.significand;
        // This makes a fixed point number with 24 fraction bits, that is the value times 2^24.
        int shift = this.binaryExponent - 63 + 24;
        if (shift >= 0) {
            fixed = fixed.shiftLeft(shift);
        } else {
            // Rounds half up to the nearest 2^-24.
            fixed = fixed.add(BigInteger.ONE.shiftLeft(-shift - 1)).shiftRight(-shift);
        }
        // Example: 1.5 gives fixed 0x1800000, so the mantissa is 1 and the fraction is 0x800000.
        return new ScaledDecimal(fixed.shiftRight(24).longValue(), fixed.intValue() & 0xFFFFFF, exponent);
    }

    /** The binary form of the value. */
    public ExpandedValue toExpanded() {
        return new ExpandedValue(this.significand, getExponent());
    }

    private int compareTo(BigInteger whole) {
        // The value is the significand times 2^(binaryExponent - 63).
        int shift = this.binaryExponent - 63;
        // Times 20 makes the bounds' .05 and .5 whole, so 10^14 - 0.05 compares as 2 * 10^15 - 1.
        BigInteger twenty = this.significand.multiply(BigInteger.valueOf(20));
        if (shift >= 0) {
            return twenty.shiftLeft(shift).compareTo(whole);
        }
        // For a negative shift the bound is scaled up instead, so no bits of the value are lost.
        return twenty.compareTo(whole.shiftLeft(-shift));
    }
}
