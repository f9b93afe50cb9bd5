/*
 * Both forms coerce their arguments to text, search with String.indexOf, upper-casing both sides
 * when the search is case-insensitive, and turn the 0-based hit into a 1-based number. A coercion
 * failure returns the ParseFailure's own error code.
 */
package unnamed;

/**
 * Finds the 1-based position of one string within another, optionally
 * starting at a 1-based position. Returns <code>MarkerType2.MEDIUM</code>
 * when the text is not found or the start position is below 1.
 */
public final class IndexOfFunction extends ArgumentCountDispatcher {

    private final boolean caseSensitive;

    public IndexOfFunction(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }

    public FileEntry evaluateBinary(int row, int col, 
            FileEntry find, FileEntry within ) {
        
        try {
            String textToFind = ValueCoercion.toText(find, row, col);
            String textToSearch = ValueCoercion.toText(within, row, col);

            // The two-argument form always searches from the first character.
            return indexOfText(textToSearch, textToFind, 0);

        } catch (ParseFailure e) {
            return e.getErrorCode();
        }
    }

    private FileEntry indexOfText(String textToSearch, String textToFind, int startPos){
        int index;
        if(caseSensitive)
            index = textToSearch.indexOf(textToFind, startPos);
        else
            index = textToSearch.toUpperCase().indexOf(textToFind.toUpperCase(), startPos);

        if (index == -1)
            return MarkerType2.MEDIUM;

        // Converts the 0-based hit to 1-based: finding "b" in "abc" gives index 1, returned as 2.
        return new ConstantExpression(index + 1);
    }

    public FileEntry evaluateTernary(int row, int col, 
            FileEntry find, FileEntry within, FileEntry startIn) {
        
        try {
            String textToFind = ValueCoercion.toText(find, row, col);
            String textToSearch = ValueCoercion.toText(within, row, col);
            // The 1-based start becomes 0-based: start 3 for "b" in "abcb" searches from index 2,
            // finds 3 and returns 4. For non-empty text to find, a start past the end makes
            // indexOf return -1 and so gives MEDIUM.
            int startPos = ValueCoercion.toInt(startIn, row, col) - 1;

            if (startPos < 0)
                return MarkerType2.MEDIUM;

            return indexOfText(textToSearch, textToFind, startPos);

        } catch (ParseFailure e) {
            return e.getErrorCode();
        }
    }

}
