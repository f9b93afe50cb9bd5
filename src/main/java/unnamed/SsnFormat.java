/*
 * Singleton Format that renders a number through FORMATTER and splits the first nine characters
 * into 3-2-4 groups joined by hyphens; parsing delegates to FORMATTER.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

public final class SsnFormat extends Format {
	public static final Format INSTANCE = new SsnFormat();

	private static final DecimalFormat FORMATTER =
		FormatFactory
			.createDecimalFormat(IntBox.decode(""));

	@Override
	public StringBuffer format(Object pObj, StringBuffer pBuffer, FieldPosition pLogger) {
		// pObj must be a Number, else a ClassCastException is thrown.
		return pBuffer.append(formatSsn((Number) pObj));
	}

	private SsnFormat() {
	}

	@Override
	public Object parseObject(String pSource, ParsePosition pLogger) {
		return FORMATTER.parseObject(pSource, pLogger);
	}

	public static String formatSsn(Number pSsn) {
		// Example: "123456789" becomes "123-45-6789"; text shorter than 9 characters throws, and
		// anything past the ninth character is dropped.
		String lDisplay = FORMATTER.format(pSsn);
		StringBuffer lBuffer = new StringBuffer();
		lBuffer.append(lDisplay.substring(0, 3)).append('-');
		lBuffer.append(lDisplay.substring(3, 5)).append('-');
		lBuffer.append(lDisplay.substring(5, 9));
		return lBuffer.toString();
	}
}
