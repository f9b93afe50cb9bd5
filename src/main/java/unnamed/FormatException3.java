package unnamed;

/**
 * Thrown when property set data can't be written as it stands.
 */
public class FormatException3 extends RuntimeException {

    /**
     * Fixed serial version, so serialized instances stay readable across builds.
     */
    private static final long serialVersionUID = 1L;

    public FormatException3(String message) {
        super(message);
    }

    public FormatException3(Throwable cause) {
        super(cause);
    }
}
