package unnamed;

/**
 * Thrown when the command line arguments can't be parsed.
 */
public class CommandLineException extends Exception {

    /**
     * The message is the only detail carried.
     */
    public CommandLineException(String message) {
        super(message);
    }
}
