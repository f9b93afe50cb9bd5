/*
 * Applies Math.log to its argument and divides the result by the inherited logTen.
 */
package unnamed;

public final class NaturalLogFunction extends DoubleFunction2 {

	@Override
	public double apply(double arg) {
		return Math.log(arg) / logTen;
	}
}
