/*
 * Checks that exactly one argument is given, evaluates it as a number at the given row and column,
 * and passes it to apply.
 */
package unnamed;

/**
 * Base for functions of one number.
 */
public abstract class DoubleFunction2 extends AbstractFunction {

	public final double evaluateValue(FileEntry[] args, int row, int column) throws ParseFailure {
		if (args.length != 1) {
			throw new ParseFailure(MarkerType2.MEDIUM);
		}
		double d = evaluateDouble(args[0], row, column);
		return apply(d);
	}

	public abstract double apply(double x) throws ParseFailure;
}
