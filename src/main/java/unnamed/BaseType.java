package unnamed;

/**
 * Base of the placeholder types.
 */
public class BaseType {
	/**
	 * Takes no arguments, so subclasses can be made with a plain constructor.
	 */
	public BaseType() {
	}
}
