package unnamed;

/**
 * The whole number nearest to the argument, the even one on a tie.
 */
public final class RintFunction extends Function {

	@Override
	public double evaluate(double x) {
		// Ties go to the even number: 2.5 gives 2.0 and 3.5 gives 4.0.
		return Math.rint(x);
	}
}
