package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class Strings {
    /**
     * All three return the same reference, null included.
     */
    public static String decode(String s) {
        return s;
    }

    public static String get(String s) {
        return s;
    }

    public static String text(String s) {
        return s;
    }

    /**
     * Builds a message from a specific and a general pattern (either may be null) and the
     * arguments of both.
     */
    public static String format(java.util.Locale locale, Context specific, Context general, Object[] arguments) {
        final StringBuilder sb = new StringBuilder();
        if (specific != null) {
            // Both patterns get the same arguments; each uses the indexes it names.
            sb.append(new java.text.MessageFormat(specific.getLocalizedString(locale), locale).format(arguments));
        }
        if (general != null) {
            // The separator is added only after text from the specific pattern: "Row {0}" and "bad
            // value" with 3 give "Row 3: bad value"; both null give "".
            if (sb.length() > 0) {
                sb.append(": ");
            }
            sb.append(new java.text.MessageFormat(general.getLocalizedString(locale), locale).format(arguments));
        }
        return sb.toString();
    }
}
