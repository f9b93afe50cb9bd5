package unnamed;

public class OptionValue extends EnumBase {
	public static final OptionValue DEFAULT_OPTION = new OptionValue(Strings.decode(""),jj2000.j2k.cOn.K(""));
	public static final OptionValue ALT_OPTION = new OptionValue(Strings.decode(""),jj2000.j2k.cOn.K(""));
	
	private OptionValue(String name, String mimeType) {
		super(name, mimeType);
	}
	
	private OptionValue(String[] name, String mimeType) {
		super(name, mimeType);
	}	

	/**
	 * Returns the shared instance for the passed name, or a new instance for any other name.
	 */
	public static OptionValue fromName(String name) {
		if (nameMatches(name, jj2000.j2k.cOn.K(""))) {
			return DEFAULT_OPTION;
		} else if (nameMatches(name, Strings.decode(""))) {
			return OptionValue.ALT_OPTION;
		} else {
			return new OptionValue(name, jj2000.j2k.cOn.K(""));
		}
	}
	
}
