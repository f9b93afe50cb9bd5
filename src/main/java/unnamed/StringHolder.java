package unnamed;

import java.util.Locale;

/**
 * Holds an immutable string value that doesn't need to be localized.
 */
public class StringHolder implements Context {

	private static final long serialVersionUID = 8843275624471387299L;
	private final String value;

	public StringHolder(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}

	public String getValue() {
		return value;
	}

	public String getValue(Locale locale) {
		return value;
	}
}
