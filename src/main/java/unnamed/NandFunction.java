package unnamed;

/**
 * The negation of {@link BooleanFunction#andFunction}: false when all truth values of the operands are true.
 */
public final class NandFunction implements TileCombiner {

	public FileEntry combine(FileEntry[] args, int row, int column) {
		FileEntry result = BooleanFunction.andFunction.combine(args, row, column);
		// Only a truth value is negated; an error or any other result of AND passes through
		// unchanged.
		if (result instanceof BoolValue) {
			return BoolValue.valueOf(!((BoolValue) result).booleanValue());
		}
		return result;
	}
}
