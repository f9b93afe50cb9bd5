/*
 * A function whose evaluate returns 1 for every x.
 */
package unnamed;

public final class ConstantFunction extends Function {

	public ConstantFunction() {
		super();
	}

	@Override
	public double evaluate(double x) {
		return 1;
	}

}
