/*
 * Evaluates by handing all five arguments unchanged to RateMath.solveRate and returning its
 * result.
 */
package unnamed;

public final class BlendFunction extends BaseFunction {
	@Override
	public double evaluate(
		double pRate,
		double pNumerator,
		double pDenominator,
		double pCurrentDays,
		boolean pExact) {
		return RateMath.solveRate(
			pRate,
			pNumerator,
			pDenominator,
			pCurrentDays,
			pExact);
	}
}
