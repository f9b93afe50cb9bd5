/*
 * Each call returns a new DecimalFormat for the pattern, using the default locale's symbols.
 */
package unnamed;

import java.text.DecimalFormat;

/**
 * Makes number formats.
 */
public final class FormatFactory {

	private FormatFactory() {
	}

	public static DecimalFormat createDecimalFormat(String pattern) {
		return new DecimalFormat(pattern);
	}
}
