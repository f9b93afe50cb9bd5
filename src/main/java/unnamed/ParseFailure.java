/*
 * Checked exception carrying a MarkerType2 code. longFailure and withCodeF both give LONG, and
 * invalidValue and mediumFailure both give MEDIUM, so callers cannot tell those pairs apart by
 * code.
 */
package unnamed;

public final class ParseFailure extends Exception {

	private final MarkerType2 errorCode;

	public ParseFailure(MarkerType2 code) {
		errorCode = code;
	}

	public MarkerType2 getErrorCode() {
		return errorCode;
	}
	
	public static ParseFailure longFailure() {
		return new ParseFailure(MarkerType2.LONG);
	}

	public static ParseFailure wideFailure() {
		return new ParseFailure(MarkerType2.WIDE);
	}

	public static ParseFailure invalidValue() {
		return new ParseFailure(MarkerType2.MEDIUM);
	}

	public static ParseFailure withCodeF() {
		return new ParseFailure(MarkerType2.LONG);
	}

	public static ParseFailure mediumFailure() {
		return new ParseFailure(MarkerType2.MEDIUM);
	}
}
