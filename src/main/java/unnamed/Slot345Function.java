package unnamed;

/**
 * The sum of the numbers of the cells whose cells in a range meet a criteria
 * (see {@link CriteriaMatcher}): of the optional third range, cell for cell,
 * else of the range itself.
 */
public final class Slot345Function implements TileCombiner {

	public FileEntry combine(FileEntry[] args, int row, int column) {
		if (args.length < 2 || args.length > 3) {
			return MarkerType2.MEDIUM;
		}
		double sum = 0;
		try {
			IntHolder range = SeriesUtil.toArea(args[0]);
			// Without a third operand the criteria range is also the summed one.
			IntHolder sumRange = args.length == 3 ? SeriesUtil.toArea(args[2]) : range;
			CriteriaMatcher matcher = new CriteriaMatcher(ScriptConversions.getValueOf(args[1], row, column));
			for (int r = 0; r < range.getHeight(); r++) {
				for (int c = 0; c < range.getWidth(); c++) {
					// Cells beyond the edge of the sum range are skipped, not errors.
					if (!matcher.accept(range.valueAt(c, r)) || r >= sumRange.getHeight() || c >= sumRange.getWidth()) {
						continue;
					}
					FileEntry value = sumRange.valueAt(c, r);
					// Only an error in a summed cell ends the sum; cells that fail the criteria
					// are never read.
					if (value instanceof MarkerType2) {
						throw new ParseFailure((MarkerType2) value);
					}
					// Booleans and text add nothing.
					if (value instanceof Valued && !(value instanceof BoolValue)) {
						sum += ((Valued) value).getValue();
					}
				}
			}
		} catch (ParseFailure e) {
			return e.getErrorCode();
		}
		return new ConstantExpression(sum);
	}
}
