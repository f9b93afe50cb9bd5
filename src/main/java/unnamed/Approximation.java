package unnamed;

/**
 * A fraction taken for a value, with how far it is from that value.
 */
public final class Approximation {

    public final Rational2 fraction;
    public final double error;

    private Approximation(final Rational2 fraction, final double error) {
        this.fraction = fraction;
        this.error = error;
    }

    /** Returns the fraction as an approximation of the value. */
    public static Approximation of(final Rational2 fraction, final double value) {
        // The error is absolute: 1/3 taken for 0.3 gives about 0.0333.
        return new Approximation(fraction, Math.abs(fraction.doubleValue() - value));
    }
}
