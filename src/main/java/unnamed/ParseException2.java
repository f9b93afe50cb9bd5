package unnamed;

/**
 * Lexical error of the expression token manager: a character that starts no
 * token, or an invalid lexical state.
 */
public class ParseException2 extends Error {
    /** The error code: 0 a lexical error, 2 an invalid lexical state. */
    public int errorCode;

    /**
     * An Error, so callers need not declare or catch it.
     */
    public ParseException2(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public ParseException2(boolean eofSeen, int lexState, int errorLine, int errorColumn,
            String errorAfter, char currentChar, int errorCode) {
        this(describe(eofSeen, lexState, errorLine, errorColumn, errorAfter, currentChar), errorCode);
    }

    /** Builds the message from the position and the offending character. */
    protected static String describe(boolean eofSeen, int lexState, int errorLine, int errorColumn,
            String errorAfter, char currentChar) {
        StringBuilder sb = new StringBuilder();
        sb.append(errorLine).append(':').append(errorColumn).append(' ');
        if (eofSeen) {
            // At end of input, -1 is written instead of a character.
            sb.append(-1);
        } else {
            // The character and its code: 'x' at 3:5 in state 0 gives "3:5 'x' 120 0".
            sb.append('\'').append(currentChar).append('\'').append(' ').append((int) currentChar);
        }
        // A null or empty errorAfter leaves the quoted part out.
        if (errorAfter != null && errorAfter.length() > 0) {
            sb.append(' ').append('"').append(errorAfter).append('"');
        }
        sb.append(' ').append(lexState);
        return sb.toString();
    }
}
