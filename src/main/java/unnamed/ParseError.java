package unnamed;

/**
 * Syntax error of the expression parser: the token at which parsing failed
 * and the token sequences that were expected there.
 */
public class ParseError extends Exception {
    /** The last token consumed; its next token is the unexpected one. */
    public Token currentToken;
    /** Each entry is one expected sequence of token kinds. */
    public int[][] expectedTokenSequences;
    /** The printable images of the token kinds. */
    public String[] tokenImage;

    public ParseError(Token currentToken, int[][] expectedTokenSequences, String[] tokenImage) {
        // describe runs before the fields are set and reads currentToken.next, so a null
        // currentToken throws NullPointerException.
        super(describe(currentToken, expectedTokenSequences, tokenImage));
        this.currentToken = currentToken;
        this.expectedTokenSequences = expectedTokenSequences;
        this.tokenImage = tokenImage;
    }

    /**
     * This and the message constructor leave all three fields null.
     */
    public ParseError() {
        super();
    }

    public ParseError(String message) {
        super(message);
    }

    /** Builds the message from the failing token, its position and the expected kinds. */
    private static String describe(Token currentToken, int[][] expected, String[] tokenImage) {
        StringBuilder sb = new StringBuilder();
        // The unexpected token is the one after the last consumed.
        Token tok = currentToken.next;
        if (tok != null) {
            sb.append(tok.beginLine).append(':').append(tok.beginColumn).append(' ');
            // A token of kind 0 is shown by tokenImage[0], not by its own text.
            sb.append(tok.kind == 0 ? tokenImage[0] : tok.image);
        }
        // With expected {{3}, {4, 5}} and images A, B, C for kinds 3 to 5, this appends " [A, B
        // C]"; no sequences give no brackets.
        for (int i = 0; i < expected.length; i++) {
            sb.append(i == 0 ? " [" : ", ");
            for (int j = 0; j < expected[i].length; j++) {
                if (j > 0) {
                    sb.append(' ');
                }
                sb.append(tokenImage[expected[i][j]]);
            }
            if (i == expected.length - 1) {
                sb.append(']');
            }
        }
        return sb.toString();
    }
}
