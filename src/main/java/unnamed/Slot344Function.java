package unnamed;

/**
 * The subtotal of ranges by the function of the number in the first operand:
 * 1 average, 2 count of numbers, 3 count of values, 4 largest, 5 smallest,
 * 6 product, 7 standard deviation, 8 standard deviation of the population,
 * 9 sum, 10 variance, 11 variance of the population; 101 to 111 the same.
 */
public final class Slot344Function implements TileCombiner {

	private static final TileCombiner COUNT = new NumberCountFunction();
	private static final TileCombiner COUNT_VALUES = new WeightCalculator();

	public FileEntry combine(FileEntry[] args, int row, int column) {
		if (args.length < 2) {
			return MarkerType2.MEDIUM;
		}
		int function;
		try {
			function = ValueCoercion.toInt(args[0], row, column);
		} catch (ParseFailure e) {
			return e.getErrorCode();
		}
		// 101 to 111 map onto 1 to 11 and act just the same here.
		if (function > 100) {
			function -= 100;
		}
		// Everything after the function number is passed on as the ranges.
		FileEntry[] ranges = new FileEntry[args.length - 1];
		System.arraycopy(args, 1, ranges, 0, ranges.length);
		switch (function) {
			case 1:
				return StrategyHolder.AVERAGE.combine(ranges, row, column);
			case 2:
				return COUNT.combine(ranges, row, column);
			case 3:
				return COUNT_VALUES.combine(ranges, row, column);
			case 4:
				return StrategyHolder.MAXIMUM.combine(ranges, row, column);
			case 5:
				return StrategyHolder.MINIMUM.combine(ranges, row, column);
			case 6:
				return StrategyHolder.MULTIPLY.combine(ranges, row, column);
			case 7:
				return StrategyHolder.STANDARD_DEVIATION.combine(ranges, row, column);
			case 9:
				return StrategyHolder.SUM.combine(ranges, row, column);
			// 8, 10 and 11 are computed here rather than by shared strategies.
			case 8:
			case 10:
			case 11:
				return spread(function, ranges);
			default:
				return MarkerType2.MEDIUM;
		}
	}

	// the population standard deviation, the variance or the population variance
	private static FileEntry spread(int function, FileEntry[] ranges) {
		// Computes 8, 10 and 11 from the squared deviations of all the values.
		double result;
		try {
			double[] values = MultiArgEvaluator.evaluateArgs(ranges);
			int n = values.length;
			// Only 10 divides by n - 1; 8 and 11 divide by n.
			int divisor = function == 10 ? n - 1 : n;
			// No values, or one value for 10, gives SHORT.
			if (divisor < 1) {
				return MarkerType2.SHORT;
			}
			result = Statistics.squaredDeviations(values) / divisor;
			// 8 is the square root of the population variance.
			if (function == 8) {
				result = Math.sqrt(result);
			}
		} catch (ParseFailure e) {
			return e.getErrorCode();
		}
		return new ConstantExpression(result);
	}
}
