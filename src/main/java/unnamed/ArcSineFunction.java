/*
 * Adapts Math.asin as a DoubleFunction2, so inputs outside -1 to 1 give NaN.
 */
package unnamed;

public final class ArcSineFunction extends DoubleFunction2 {

	@Override
	public double apply(double x) {
		return Math.asin(x);
	}
}
