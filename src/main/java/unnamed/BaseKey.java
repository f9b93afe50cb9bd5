/*
 * Parses and holds a cell range as its two corner KeyParts, with zero-based row and column. A
 * single cell uses the same part for both corners, and describe joins the corners with a colon.
 */
package unnamed;

/**
 * A rectangle of cells given by two corner cells, written like A1:B2 ('$' before a fixed part).
 */
public class BaseKey {

    private final KeyPart first;
    private final KeyPart last;

    public BaseKey(KeyPart first, KeyPart last) {
        this.first = first;
        this.last = last;
    }

    /** Reads a range like A1:B2, or a single cell like A1 */
    public BaseKey(String text) {
        // Only the first colon splits the text, so a second colon reaches parseCell and fails
        // there.
        int colon = text.indexOf(':');
        if (colon < 0) {
            first = parseCell(text);
            last = first;
        } else {
            first = parseCell(text.substring(0, colon));
            last = parseCell(text.substring(colon + 1));
        }
    }

    private static KeyPart parseCell(String text) {
        int i = 0;
        boolean columnFixed = false;
        boolean rowFixed = false;
        if (i < text.length() && text.charAt(i) == '$') {
            columnFixed = true;
            i++;
        }
        int column = 0;
        int letters = 0;
        while (i < text.length() && Character.isLetter(text.charAt(i))) {
            // Letters count in base 26 with no zero digit: "AB" gives 1*26 + 2 = 28, which is
            // stored as column 27.
            column = column * 26 + (Character.toUpperCase(text.charAt(i)) - 'A' + 1);
            letters++;
            i++;
        }
        // A '$' between the letters and the digits marks the row as fixed; the leading '$' fixes
        // the column.
        if (i < text.length() && text.charAt(i) == '$') {
            rowFixed = true;
            i++;
        }
        int start = i;
        while (i < text.length() && Character.isDigit(text.charAt(i))) {
            i++;
        }
        // Rejects text with no letters, no digits or anything left over, such as "A", "12" or
        // "A1x".
        if (letters == 0 || start == i || i != text.length()) {
            throw new IllegalArgumentException(text);
        }
        int row = Integer.parseInt(text.substring(start, i)) - 1;
        return new KeyPart(row, column - 1, rowFixed, columnFixed);
    }

    public KeyPart getFirst() {
        return first;
    }

    public KeyPart getLast() {
        return last;
    }

    public String describe() {
        return first.describe() + ':' + last.describe();
    }
}
