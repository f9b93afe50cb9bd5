package unnamed;

/**
 * Thrown when a value cannot be converted to the type an expression needs.
 */
public class ConversionException extends ProgramException {
    /**
     * The message goes to ProgramException unchanged.
     */
    public ConversionException(String message) {
        super(message);
    }
}
