/*
 * Adapts an Appendable to the Writer API, passing character arrays through one reused
 * CharArrayView; close and flush do nothing.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

public final class AppendableWriter extends Writer {
	private final Appendable target;
	private final CharArrayView charBuffer = new CharArrayView();

	public AppendableWriter(Appendable target) {
		this.target = target;
	}

	@Override
	public void close() {
	}

	@Override
	public void write(char cbuf[], int off, int len) throws IOException {
		charBuffer.data = cbuf;
		// Appendable.append takes a start and an exclusive end, so off + len marks the end of the
		// slice.
		target.append(charBuffer, off, off + len);
	}

	@Override
	public void flush() {
	}

	@Override
	public void write(int c) throws IOException {
		target.append((char) c);
	}
}
