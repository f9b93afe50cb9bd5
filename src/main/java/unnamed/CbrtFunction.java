/*
 * Cube root of a double; the sign is kept, so -8 gives -2.
 */
package unnamed;

/**
 * Cube root.
 */
public final class CbrtFunction extends Function {

	@Override
	public double evaluate(double x) {
		return Math.cbrt(x);
	}
}
