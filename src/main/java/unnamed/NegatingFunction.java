/*
 * Function that returns the negation of its input, so 2.5 gives -2.5.
 */
package unnamed;

public final class NegatingFunction extends Function {

	@Override
	public double evaluate(double p) {
		return -p;
	}

}
