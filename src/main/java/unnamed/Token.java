/*
 * Holds one lexical token: its kind, text and source span, plus links to the next and special
 * tokens. toString returns the text.
 */
package unnamed;

public class Token {
    public int beginLine, beginColumn, endLine, endColumn;
    public int kind;
    public Token next;
    public String image;
    public Token specialToken;
    /**
     * Every offset yields a new plain Token.
     */
    public final static Token newToken(final int offset) {
        switch (offset) {
            default:
                return new Token();
        }
    }
    public String toString() { return image; }
}
