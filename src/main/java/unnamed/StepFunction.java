package unnamed;

/**
 * The step from the argument to the next number that a double can hold (its ulp).
 */
public final class StepFunction extends Function {

	@Override
	public double evaluate(double x) {
		return Math.ulp(x);
	}
}
