package unnamed;

/**
 * Writes sheet names as a reference needs them: a name that is more than
 * letters, digits, '_' and '.', or starts with a digit, stands in single
 * quotes, each quote in it doubled.
 */
public final class Appender {

    private Appender() {
    }

    /** Writes the sheet name, quoted where needed. */
    public static void appendText(StringBuffer sb, String name) {
        if (needsQuotes(name)) {
            sb.append('\'');
            appendEscaped(sb, name);
            sb.append('\'');
        } else {
            sb.append(name);
        }
    }

    /** Writes the workbook name in square brackets, then the sheet name; quoted where either needs it. */
    public static void appendPair(StringBuffer sb, String workbook, String sheet) {
        // One pair of quotes covers both names, so either name needing quotes quotes the whole
        // reference.
        boolean quote = needsQuotes(workbook) || needsQuotes(sheet);
        if (quote) {
            sb.append('\'');
        }
        // The brackets are written even where no quotes are needed.
        sb.append('[');
        appendEscaped(sb, workbook);
        sb.append(']');
        appendEscaped(sb, sheet);
        if (quote) {
            sb.append('\'');
        }
    }

    private static void appendEscaped(StringBuffer sb, String name) {
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // A quote inside a name is written twice: it's becomes it''s.
            if (c == '\'') {
                sb.append(c);
            }
            sb.append(c);
        }
    }

    private static boolean needsQuotes(String name) {
        // An empty name, or one starting with a digit, always needs quotes.
        if (name.length() == 0 || Character.isDigit(name.charAt(0))) {
            return true;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // Character.isLetterOrDigit also accepts non-ASCII letters and digits, so those need
            // no quotes.
            if (!Character.isLetterOrDigit(c) && c != '_' && c != '.') {
                return true;
            }
        }
        return false;
    }
}
