package unnamed;

/**
 * Divides its argument by 100; a zero result maps to the shared zero value.
 */
public final class PercentFunction extends VarargsFunction {

	private PercentFunction() {
		// enforces singleton
	}

	public FileEntry map(final int srcRow, final int srcCol, final FileEntry arg){
		final double d;
		try {
			final FileEntry ve = ScriptConversions.getValueOf(arg, srcRow, srcCol);
			d = ScriptConversions.toNumber(ve);
		} catch (final ParseFailure e) {
			return e.getErrorCode();
		}
		if (d == 0.0) {
			return ConstantExpression.ZERO;
		}

		return new ConstantExpression(d/100D);
	}
	public static final TileCombiner INSTANCE = new PercentFunction();
}
