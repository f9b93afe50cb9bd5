/*
 * Exception built from a message, optionally with a causing Exception, both handed to
 * ChainedException.
 */
package unnamed;

public class CodecException extends ChainedException {
	public static final long SERIAL_VERSION_UID = -1L;

	public CodecException(String msg) {
		super(msg);
	}

	public CodecException(String msg, Exception cause) {
		super(msg, cause);
	}
}
