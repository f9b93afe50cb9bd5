/*
 * Binary operator that returns lhs divided by rhs; dividing by zero gives infinity or NaN, not an
 * exception.
 */
package unnamed;

public final class DivisionOperator extends BinaryOperator {

	@Override
	public double apply(double lhs, double rhs) {
		return lhs / rhs;
	}

}
