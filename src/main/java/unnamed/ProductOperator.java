package unnamed;

/**
 * Product of the two arguments.
 */
public final class ProductOperator extends BinaryOperator {

	/**
	 * Follows double arithmetic, so overflow gives infinity and 0 times infinity gives NaN.
	 */
	@Override
	public double apply(double left, double right) {
		return left * right;
	}
}
