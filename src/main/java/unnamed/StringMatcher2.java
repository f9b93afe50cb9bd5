/*
 * Matches a character sequence against a fixed text by calling CharUtils.matches with the sequence
 * first and the text second.
 */
package unnamed;

public final class StringMatcher2 implements CharMatcher {
    public final String text;

    public StringMatcher2(String text) {
        this.text = text;
    }

    public boolean matches(CharSequence valueString) {
        return CharUtils.matches(valueString, text);
    }
}
