package unnamed;

/** Calls a function of the formula library on constant operands, as the function tests do. */
final class FunctionCalls {

	private FunctionCalls() {
	}

	/**
	 * Both trailing arguments are 0 for every call; the operands here are constants.
	 */
	static FileEntry call(TileCombiner f, FileEntry... args) {
		return f.combine(args, 0, 0);
	}

	/**
	 * Throws ClassCastException when the function returns anything other than a constant.
	 */
	static double number(FileEntry e) {
		return ((ConstantExpression) e).getValue();
	}

	static FileEntry n(double d) {
		return new ConstantExpression(d);
	}
}
