package unnamed;

/**
 * Gives the second argument unchanged.
 */
public final class IdentityOperator extends BinaryOperator {

	@Override
	public double apply(double left, double right) {
		// The left argument is ignored; apply(5, 7) gives 7.
		return right;
	}
}
