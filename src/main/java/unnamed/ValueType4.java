/*
 * Enum-like type with shared constants for codes 1 and 2 and a catch-all constant that stores
 * 65535. fromCode returns the shared constant for 1, 2 or -1. Any other code gets a new instance.
 */
package unnamed;

public class ValueType4 extends EnumBase {
	public static final ValueType4 TYPE_ONE = new ValueType4(1, ControlKeys.decode(""));
	public static final ValueType4 TYPE_TWO = new ValueType4(2, HeaderKeys.decode(""));
	public static final ValueType4 TYPE_ANY = new ValueType4(65535, ControlKeys.decode(""));

	public static ValueType4 fromCode(int code) {
		if (code == 1) {
			return TYPE_ONE;
		} else if (code == 2) {
			return TYPE_TWO;
		} else if (code == -1) {
			// -1 maps to the constant that stores 65535, which has the same bits as -1 read as an
			// unsigned 16-bit value.
			return TYPE_ANY;
		} else {
			return new ValueType4(code, HeaderKeys.decode(""));
		}
	}

	private ValueType4(int code, String desc) {
		super(code, desc);
	}
}
