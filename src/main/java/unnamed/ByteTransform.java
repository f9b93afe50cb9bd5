package unnamed;

/**
 * Turns one byte array into another, reporting failure with EncodeException.
 */
public interface ByteTransform extends BaseTransform {
	byte[] transform(byte[] data) throws EncodeException;
}
