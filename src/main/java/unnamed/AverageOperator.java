package unnamed;

/**
 * Mean of the two arguments.
 */
public final class AverageOperator extends BinaryOperator {

	@Override
	public double apply(double left, double right) {
		// Two values near Double.MAX_VALUE with the same sign overflow to infinity before the
		// halving.
		return (left + right) / 2;
	}
}
