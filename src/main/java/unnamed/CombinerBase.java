package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for functions that take any number of operands (numbers, texts, truth values or ranges)
 * and work on the numbers among them.
 */
public abstract class CombinerBase implements TileCombiner {

	/**
	 * A call with more operands gives the MEDIUM error value without evaluating any of them.
	 */
	private static final int MAX_OPERANDS = 30;

	private final boolean referenceBoolCounted;
	private final boolean blankCounted;

	/**
	 * @param referenceBoolCounted whether truth values met through a range count as numbers
	 * @param blankCounted whether blank values count as zero
	 */
	protected CombinerBase(boolean referenceBoolCounted, boolean blankCounted) {
		this.referenceBoolCounted = referenceBoolCounted;
		this.blankCounted = blankCounted;
	}

	public abstract double evaluate(double[] values) throws ParseFailure;

	public FileEntry combine(FileEntry[] args, int row, int column) {
		if (args.length > MAX_OPERANDS) {
			return MarkerType2.MEDIUM;
		}
		double d;
		try {
			// An error value or unreadable text in any operand ends the call here, and its error
			// value is returned instead of a number.
			d = evaluate(evaluateAll(args));
			AbstractFunction.checkFinite(d);
		} catch (ParseFailure e) {
			return e.getErrorCode();
		}
		return new ConstantExpression(d);
	}

	/**
	 * Collects the numbers of all operands, ranges cell by cell.
	 *
	 * @throws ParseFailure on an error value or a text that is no number
	 */
	public final double[] evaluateAll(FileEntry... args) throws ParseFailure {
		List<Double> values = new ArrayList<Double>();
		for (int i = 0; i < args.length; i++) {
			collect(args[i], values);
		}
		double[] result = new double[values.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = values.get(i).doubleValue();
		}
		return result;
	}

	private void collect(FileEntry arg, List<Double> values) throws ParseFailure {
		// Cells of a range, like the value behind an IntTypeValue, count as met through a
		// reference, so texts there are skipped.
		if (arg instanceof IntHolder) {
			IntHolder area = (IntHolder) arg;
			int height = area.getHeight();
			int width = area.getWidth();
			for (int r = 0; r < height; r++) {
				for (int c = 0; c < width; c++) {
					// valueAt takes the column first, then the row.
					collectValue(area.valueAt(c, r), true, values);
				}
			}
		} else if (arg instanceof IntTypeValue) {
			collectValue(((IntTypeValue) arg).getInnerValue(), true, values);
		} else {
			collectValue(arg, false, values);
		}
	}

	private void collectValue(FileEntry value, boolean viaReference, List<Double> values) throws ParseFailure {
		// The first error value met stops the collection of all operands.
		if (value instanceof MarkerType2) {
			throw new ParseFailure((MarkerType2) value);
		}
		if (value == NodeTypes.BLANK) {
			if (blankCounted) {
				values.add(Double.valueOf(0));
			}
			return;
		}
		if (value instanceof BoolValue) {
			// Truth values given directly always count. Through a reference they count only when
			// referenceBoolCounted is set.
			if (!viaReference || referenceBoolCounted) {
				values.add(Double.valueOf(((BoolValue) value).getValue()));
			}
			return;
		}
		if (value instanceof StringValue) {
			// Text in a cell is skipped. Text given directly must read as a number or it is an
			// invalid value error.
			if (viaReference) {
				return;
			}
			Double d = ScriptConversions.parseNumber(((StringValue) value).getString());
			if (d == null) {
				throw ParseFailure.invalidValue();
			}
			values.add(d);
			return;
		}
		if (value instanceof Valued) {
			values.add(Double.valueOf(((Valued) value).getValue()));
			return;
		}
		// Any other kind of value is a runtime exception, not an error value.
		throw new RuntimeException(value.getClass().getName());
	}
}
