package unnamed;

/**
 * Thrown when a function is called that has no implementation.
 */
public class UnsupportedFunctionException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public UnsupportedFunctionException(String functionName) {
		// The function's name is the whole message.
		super(functionName);
	}
}
