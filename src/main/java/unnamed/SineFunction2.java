package unnamed;

/**
 * Computes the sine of its argument.
 *
 */
public final class SineFunction2 extends DoubleFunction2 {

    @Override
    public double apply(final double paramFloat) {
        return Math.sin(paramFloat);
    }
}
