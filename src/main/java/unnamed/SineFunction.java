/*
 * Applies MathFunctions.sin to a double argument, as a DoubleFunction2.
 */
package unnamed;

public final class SineFunction extends DoubleFunction2 {

	@Override
	public double apply(double v) {
		return MathFunctions.sin(v);
	}

}
