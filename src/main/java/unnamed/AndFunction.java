package unnamed;

/**
 * True when all truth values of the operands are true.
 */
public final class AndFunction extends BooleanFunction {

	@Override
	public boolean initialValue() {
		// True is the neutral value for "and", so no operands at all give true.
		return true;
	}

	@Override
	public boolean combine(boolean accumulated, boolean value) {
		return accumulated && value;
	}
}
