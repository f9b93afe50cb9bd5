package unnamed;

/**
 * Square root of a number; a negative number gives a number error.
 */
public final class SqrtFunction extends DoubleFunction2 {

	@Override
	public double apply(double x) {
		// A negative argument or NaN gives NaN; -0.0 gives -0.0.
		return Math.sqrt(x);
	}
}
