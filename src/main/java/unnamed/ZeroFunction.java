/*
 * A Function whose evaluate returns 0.0 for every argument.
 */
package unnamed;

public final class ZeroFunction extends Function{
	@Override
	public double evaluate(double arg) {
		return 0.0;
	}
}
