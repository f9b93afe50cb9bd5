/*
 * Output stream that passes data through CompressingOutputStream using a StreamEncoder, built
 * either from a key and key length or with the flag false.
 */
package unnamed;

import java.io.OutputStream;

public class EncryptingOutputStream extends CompressingOutputStream {
	public EncryptingOutputStream(OutputStream out, boolean parallel,
			int keyLength, byte[] key) {
		super(out, new StreamEncoder(keyLength, key), parallel);
	}

	public EncryptingOutputStream(OutputStream out) {
		// Defaults parallel to true.
		this(out, true);
	}

	public EncryptingOutputStream(OutputStream out, boolean parallel) {
		super(out, new StreamEncoder(false), parallel);
	}

}
