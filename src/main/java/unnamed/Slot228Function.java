package unnamed;

/**
 * The sum of the products of the cells at the same place of ranges of one
 * size; cells that hold no number count as 0. Ranges of different sizes are a
 * value error.
 */
public final class Slot228Function implements TileCombiner {

	public FileEntry combine(FileEntry[] args, int row, int column) {
		if (args.length < 1) {
			return MarkerType2.MEDIUM;
		}
		double sum = 0;
		try {
			IntHolder[] areas = new IntHolder[args.length];
			for (int i = 0; i < args.length; i++) {
				if (args[i] instanceof IntHolder || args[i] instanceof IntTypeValue) {
					areas[i] = SeriesUtil.toArea(args[i]);
				} else {
					FileEntry value = ScriptConversions.getValueOf(args[i], row, column);
					if (args.length > 1) {
						return MarkerType2.MEDIUM;
					}
					return new ConstantExpression(ScriptConversions.toNumber(value));
				}
				if (areas[i].getHeight() != areas[0].getHeight() || areas[i].getWidth() != areas[0].getWidth()) {
					return MarkerType2.MEDIUM;
				}
			}
			for (int r = 0; r < areas[0].getHeight(); r++) {
				for (int c = 0; c < areas[0].getWidth(); c++) {
					double product = 1;
					for (int i = 0; i < areas.length; i++) {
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
		if (value instanceof MarkerType2) {
			throw new ParseFailure((MarkerType2) value);
		}
		if (value instanceof Valued && !(value instanceof BoolValue)) {
			return ((Valued) value).getValue();
		}
		return 0;
	}
}
