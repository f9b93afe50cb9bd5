package unnamed;

/**
 * A function of two numbers, named {@code apply}; as a {@link BivariateFunction} it evaluates the same.
 */
public interface BinaryFunction extends BivariateFunction {

	double apply(double left, double right) throws FilterException;

	/**
	 * x is passed as left and y as right, in that order.
	 */
	default double evaluate(double x, double y) throws FilterException {
		return apply(x, y);
	}
}
