package unnamed;

/**
 * A binary operator whose first argument is fixed to a constant.
 */
public class LeftBoundFunction extends Function {

	public final BinaryOperator inner;
	public final double bound;

	public LeftBoundFunction(BinaryOperator inner, double bound) {
		this.inner = inner;
		this.bound = bound;
	}

	@Override
	public double evaluate(double x) throws FilterException {
		// bound is always the first argument and x the second; swapping them changes the result of
		// operators that are not symmetric.
		return inner.apply(bound, x);
	}
}
