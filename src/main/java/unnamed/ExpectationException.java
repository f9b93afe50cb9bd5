package unnamed;

/**
 * Thrown when a value other than the expected one turns up; keeps what was expected.
 */
public class ExpectationException extends Exception {

    private static final long serialVersionUID = 1L;

    private final String expected;

    public ExpectationException(String message, String expected) {
        super(message);
        // Keeps the expected value apart from the message; the actual value is not stored.
        this.expected = expected;
    }
}
