package unnamed;

/**
 * Smallest whole number not below the argument.
 */
public final class CeilingValueFunction extends Function {

	@Override
	public double evaluate(double x) {
		// Negative fractions round toward zero, so -1.5 gives -1.0; NaN and infinities come back
		// unchanged.
		return Math.ceil(x);
	}
}
