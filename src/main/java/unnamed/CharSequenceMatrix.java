package unnamed;

/**
 * A character sequence whose sub-sequences are kept once made: the cell
 * [start][end - 1] of the matrix holds the sub-sequence from start to end.
 */
public final class CharSequenceMatrix implements CharSequence {

    private final CharSequence text;
    private final CharSequence[][] cache;

    public CharSequenceMatrix(CharSequence text, CharSequence[][] cache) {
        this.text = text;
        this.cache = cache;
    }

    public int length() {
        return this.text.length();
    }

    public char charAt(int index) {
        return this.text.charAt(index);
    }

    public CharSequence subSequence(int start, int end) {
        // Empty ranges skip the cache, so start may equal length() without indexing past the
        // matrix.
        if (start == end) {
            return "";
        }
        // The cache must be at least length() by length(). For example, start 2, end 5 uses cell
        // [2][4].
        CharSequence sub = this.cache[start][end - 1];
        if (sub == null) {
            // Made once. Later calls return the same instance.
            sub = this.text.subSequence(start, end);
            this.cache[start][end - 1] = sub;
        }
        return sub;
    }

    @Override
    public String toString() {
        return this.text.toString();
    }
}
