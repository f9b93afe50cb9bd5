package unnamed;

/**
 * Function that implements the arctangent function.
 */
public final class ArcTangentFunction extends RealFunction {

    /** {@inheritDoc} */
    @Override
	public double value(double x) {
        return Math.atan(x);
    }
}
