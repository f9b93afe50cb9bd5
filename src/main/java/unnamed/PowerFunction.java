/*
 * Binary operator whose result is whatever MathUtil4.combine returns for its two operands.
 */
package unnamed;

public final class PowerFunction extends BinaryOperator {

	@Override
	public double apply(double a, double b) {
		return MathUtil4.combine(a, b);
	}
}
