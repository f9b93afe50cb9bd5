package unnamed;

/**
 * True when an odd number of the operands' truth values are true.
 */
public final class XorFunction extends BooleanFunction {

	@Override
	public boolean initialValue() {
		// false is xor's identity: no operands give false, and one operand gives its own value.
		return false;
	}

	@Override
	public boolean combine(boolean accumulated, boolean value) {
		// E.g. true, true, true: false^true = true, ^true = false, ^true = true.
		return accumulated ^ value;
	}
}
