package unnamed;

/**
 * The sum of the products of the cells at the same place of ranges of one
 * size; cells that hold no number count as 0. Ranges of different sizes, or
 * ranges mixed with single values, are a value error; single values alone give
 * their product.
 */
public final class Slot228Function implements TileCombiner {

	public FileEntry combine(FileEntry[] args, int row, int column) {
		if (args.length < 1) {
			return MarkerType2.MEDIUM;
		}
		double sum = 0;
		try {
			// The first operand picks the mode; every other operand must be of the same kind.
			if (!(args[0] instanceof IntHolder || args[0] instanceof IntTypeValue)) {
				// single values: their product
				double product = 1;
				for (int i = 0; i < args.length; i++) {
					if (args[i] instanceof IntHolder || args[i] instanceof IntTypeValue) {
						return MarkerType2.MEDIUM;
					}
					product *= ScriptConversions.toNumber(ScriptConversions.getValueOf(args[i], row, column));
				}
				return new ConstantExpression(product);
			}
			IntHolder[] areas = new IntHolder[args.length];
			for (int i = 0; i < args.length; i++) {
				if (!(args[i] instanceof IntHolder || args[i] instanceof IntTypeValue)) {
					return MarkerType2.MEDIUM;
				}
				areas[i] = SeriesUtil.toArea(args[i]);
				// Every area must have the height and width of the first.
				if (areas[i].getHeight() != areas[0].getHeight() || areas[i].getWidth() != areas[0].getWidth()) {
					return MarkerType2.MEDIUM;
				}
			}
			// Example: {1, 2} and {3, 4} give 1 * 3 + 2 * 4 = 11.
			for (int r = 0; r < areas[0].getHeight(); r++) {
				for (int c = 0; c < areas[0].getWidth(); c++) {
					double product = 1;
					for (int i = 0; i < areas.length; i++) {
						// valueAt takes the column before the row.
						product *= numberOf(areas[i].valueAt(c, r));
					}
					sum += product;
				}
			}
		} catch (ParseFailure e) {
			return e.getErrorCode();
		}
		return new ConstantExpression(sum);
	}

	private static double numberOf(FileEntry value) throws ParseFailure {
		// An error cell ends the whole sum with that error.
		if (value instanceof MarkerType2) {
			throw new ParseFailure((MarkerType2) value);
		}
		// Booleans, text and anything else not numeric count as 0.
		if (value instanceof Valued && !(value instanceof BoolValue)) {
			return ((Valued) value).getValue();
		}
		return 0;
	}
}
