package unnamed;

import java.io.ByteArrayInputStream;

/**
 * Reads the body of a message.
 */
public class MessageInputStream extends ByteArrayInputStream {

	public MessageInputStream(byte[] body) {
		// ByteArrayInputStream reads the given array directly; it is not copied here.
		super(body);
	}
}
