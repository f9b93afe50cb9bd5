/*
 * Delegates apply to MathFunctions.evaluate and passes x through unchanged.
 */
package unnamed;

public final class WrappedMathFunction extends DoubleFunction2 {

	@Override
	public double apply(double x) {
		return MathFunctions.evaluate(x);
	}
}
