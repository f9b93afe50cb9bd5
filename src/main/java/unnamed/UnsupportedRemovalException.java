package unnamed;

/**
 * Thrown by iterators that cannot remove elements.
 */
public class UnsupportedRemovalException extends UnsupportedOperationException {
	public UnsupportedRemovalException() {
		// No message is given; the exception type alone tells what failed.
		super();
	}
}
