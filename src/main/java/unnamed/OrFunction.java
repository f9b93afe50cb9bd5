package unnamed;

/**
 * True when any truth value of the operands is true.
 */
public final class OrFunction extends BooleanFunction {

	@Override
	public boolean initialValue() {
		// false is the identity of OR, so with no operands the result is false.
		return false;
	}

	@Override
	public boolean combine(boolean accumulated, boolean value) {
		return accumulated || value;
	}
}
