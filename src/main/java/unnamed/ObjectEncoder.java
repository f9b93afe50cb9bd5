package unnamed;

/**
 * Encodes objects.
 */
public interface ObjectEncoder {

	Object encodeObject(Object source) throws EncodeException;
}
