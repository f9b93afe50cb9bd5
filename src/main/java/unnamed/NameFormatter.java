package unnamed;

/**
 * Puts the sheet name of an external sheet index before a cell text, as in Sheet1!A1; a name
 * that is not a plain word is put in single quotes, its quotes doubled.
 */
public final class NameFormatter {

    /**
     * Holds static helpers only, so it is never instantiated.
     */
    private NameFormatter() {
    }

    public static String format(Workbook book, int externSheetIndex, String text) {
        String sheetName = book.getSheetName(externSheetIndex);
        StringBuffer sb = new StringBuffer();
        // A null or empty sheet name gives the text alone, with no '!'.
        if (sheetName != null && sheetName.length() > 0) {
            Appender.appendText(sb, sheetName);
            sb.append('!');
        }
        sb.append(text);
        return sb.toString();
    }
}
