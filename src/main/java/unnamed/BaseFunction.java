package unnamed;

/**
 * Base for the interest functions: a rate, two more numbers, an optional fourth number (0 when left out)
 * and an optional flag telling whether payments fall due at the start of each period.
 */
public abstract class BaseFunction extends AbstractFunction {

	// the functions under their numbers in the operator table
	public static final TileCombiner SLOT_56 = new DelegatingFunction2();
	public static final TileCombiner SLOT_57 = new DelegatingFunction();
	public static final TileCombiner SLOT_58 = new NperFunction();
	public static final TileCombiner SLOT_59 = new BlendFunction();

	public final double evaluateValue(FileEntry[] args, int row, int column) throws ParseFailure {
		// Three to five operands are allowed. Any other count fails before any operand is
		// evaluated.
		if (args.length < 3 || args.length > 5) {
			throw new ParseFailure(MarkerType2.MEDIUM);
		}
		// Operands are evaluated left to right, so the first failing one decides the error.
		double rate = evaluateDouble(args[0], row, column);
		double d1 = evaluateDouble(args[1], row, column);
		double d2 = evaluateDouble(args[2], row, column);
		double d3 = args.length > 3 ? evaluateDouble(args[3], row, column) : 0.0;
		// Any non-zero fifth operand means payments at the start. Zero or a missing operand means
		// at the end.
		boolean due = args.length > 4 && evaluateDouble(args[4], row, column) != 0.0;
		return evaluate(rate, d1, d2, d3, due);
	}

	public abstract double evaluate(double rate, double arg1, double arg2, double arg3, boolean due)
			throws ParseFailure;
}
