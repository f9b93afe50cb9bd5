package unnamed;

/**
 * Thrown when a function is called that is known by name but not implemented.
 */
public final class CombineException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * The function's name is the whole message.
	 */
	public CombineException(String functionName) {
		super(functionName);
	}
}
