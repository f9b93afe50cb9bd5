package unnamed;

/**
 * Turns an object into the key it is compared by.
 */
public interface KeyEncoder {

	/**
	 * Throws EncodeException when no key can be made for obj.
	 */
	Object toKey(Object obj) throws EncodeException;
}
