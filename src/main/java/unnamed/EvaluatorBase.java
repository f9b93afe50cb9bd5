package unnamed;

/**
 * Base for functions of one operand and an optional second one.
 */
public abstract class EvaluatorBase implements TileCombiner {

	public final FileEntry combine(FileEntry[] args, int row, int column) {
		// One or two operands are dispatched by count; zero or three and more give the MEDIUM
		// marker instead of throwing.
		switch (args.length) {
			case 1:
				return evaluate(row, column, args[0]);
			case 2:
				return evaluateRange(row, column, args[0], args[1]);
			default:
				return MarkerType2.MEDIUM;
		}
	}

	public abstract FileEntry evaluate(int row, int column, FileEntry arg0);

	public abstract FileEntry evaluateRange(int row, int column, FileEntry arg0, FileEntry arg1);
}
