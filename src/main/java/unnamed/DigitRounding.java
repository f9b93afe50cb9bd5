package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounds a number to a count of decimal places (the second operand; a negative
 * count rounds to tens, hundreds...) in one rounding mode. Where the count is
 * optional, one operand rounds to a whole number.
 */
public final class DigitRounding extends EvaluatorBase {

	private final RoundingMode mode;
	private final boolean digitsOptional;

	public DigitRounding(RoundingMode mode, boolean digitsOptional) {
		this.mode = mode;
		this.digitsOptional = digitsOptional;
	}

	public FileEntry evaluate(int row, int column, FileEntry arg0) {
		// One operand is allowed only where the count is optional; otherwise it gives MEDIUM.
		if (!digitsOptional) {
			return MarkerType2.MEDIUM;
		}
		return evaluateRange(row, column, arg0, ConstantExpression.ZERO);
	}

	public FileEntry evaluateRange(int row, int column, FileEntry arg0, FileEntry arg1) {
		double result;
		try {
			double number = AbstractFunction.evaluateDouble(arg0, row, column);
			// The cast truncates toward zero: 1.9 places means 1, and -1.5 means -1.
			int digits = (int) AbstractFunction.evaluateDouble(arg1, row, column);
			// valueOf starts from the shortest decimal text of the double, so 2.675 under HALF_UP
			// gives 2.68; digits -2 turn 1250 into 1300.
			result = BigDecimal.valueOf(number).setScale(digits, mode).doubleValue();
			AbstractFunction.checkFinite(result);
		} catch (ParseFailure e) {
			// A failed evaluation gives its error code as the value instead of throwing.
			return e.getErrorCode();
		}
		return new ConstantExpression(result);
	}
}
