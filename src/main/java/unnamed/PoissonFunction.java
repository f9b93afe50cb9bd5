package unnamed;

/**
 * The Poisson distribution: the probability of x events (first operand, cut to
 * a whole number) for a mean (second operand), or with the third operand true
 * the probability of at most x events. A negative x or mean is a number error.
 */
public final class PoissonFunction implements TileCombiner {

	public FileEntry combine(FileEntry[] args, int row, int column) {
		// Any other argument count gives the MEDIUM marker.
		if (args.length != 3) {
			return MarkerType2.MEDIUM;
		}
		double result;
		try {
			// The cast cuts toward zero: 2.9 becomes 2, and -0.5 becomes 0 and passes the negative
			// check.
			int x = (int) AbstractFunction.evaluateDouble(args[0], row, column);
			double mean = AbstractFunction.evaluateDouble(args[1], row, column);
			// With no boolean from the third operand, the single-value probability is used.
			Boolean cumulative = ScriptConversions.toBoolean(ScriptConversions.getValueOf(args[2], row, column), false);
			if (x < 0 || mean < 0) {
				throw new ParseFailure(MarkerType2.WIDE);
			}
			if (cumulative != null && cumulative.booleanValue()) {
				result = 0;
				// x + 1 terms, from 0 events up to x.
				for (int k = 0; k <= x; k++) {
					result += probability(k, mean);
				}
			} else {
				result = probability(x, mean);
			}
			AbstractFunction.checkFinite(result);
		} catch (ParseFailure e) {
			return e.getErrorCode();
		}
		return new ConstantExpression(result);
	}

	private static double probability(int k, double mean) {
		// For a large k, pow can overflow to infinity, which checkFinite then meets.
		return Math.exp(-mean) * Math.pow(mean, k) / MathFunctions.apply(k);
	}
}
