package unnamed;

/**
 * Puts the sheet name of an external sheet index before a cell text, as in Sheet1!A1; a name
 * that is not a plain word is put in single quotes, its quotes doubled.
 */
public final class NameFormatter {

    private NameFormatter() {
    }

    public static String format(Workbook book, int externSheetIndex, String text) {
        String sheetName = book.getSheetName(externSheetIndex);
        StringBuilder sb = new StringBuilder();
        if (sheetName != null && sheetName.length() > 0) {
            appendSheetName(sb, sheetName);
            sb.append('!');
        }
        sb.append(text);
        return sb.toString();
    }

    private static void appendSheetName(StringBuilder sb, String sheetName) {
        if (!needsQuotes(sheetName)) {
            sb.append(sheetName);
            return;
        }
        sb.append('\'');
        for (int i = 0; i < sheetName.length(); i++) {
            char c = sheetName.charAt(i);
            if (c == '\'') {
                sb.append('\'');
            }
            sb.append(c);
        }
        sb.append('\'');
    }

    private static boolean needsQuotes(String sheetName) {
        if (Character.isDigit(sheetName.charAt(0))) {
            return true;
        }
        for (int i = 0; i < sheetName.length(); i++) {
            char c = sheetName.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_' && c != '.') {
                return true;
            }
        }
        return false;
    }
}
