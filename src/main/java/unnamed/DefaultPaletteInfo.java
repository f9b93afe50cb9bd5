/*
 * A fixed code spec with code 0x17, an empty label and the default values 128, 128, 128.
 */
package unnamed;

public final class DefaultPaletteInfo extends CodeSpec {

	public static final short CODE = 0x17;
	public static final short[] DEFAULTS = new short[]{128, 128, 128};
	public static final String EMPTY_TEXT = "";

	@Override
	public short getCode() {
		return CODE;
	}

	@Override
	public String getLabel() {
		return EMPTY_TEXT;
	}

	@Override
	public short[] getValues() {
		// Returns the shared static array itself, so a caller that writes into it changes the
		// defaults for every later user.
		return DEFAULTS;
	}
}
