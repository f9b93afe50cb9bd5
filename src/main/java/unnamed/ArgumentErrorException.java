package unnamed;

/**
 * Exception thrown when an argument is invalid.
 */
public class ArgumentErrorException extends IllegalArgumentException {

	public ArgumentErrorException(final String msg) {
		super(msg);
	}

}
