/*
 * Reads single bytes, integers and byte ranges from the wrapped stream, turning each IOException
 * and each early end of stream into an UncheckedIOException.
 */
package unnamed;

import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * A {@link DataSource} over an input stream.
 */
public class StreamDataSource extends FilterInputStream implements DataSource {

	public StreamDataSource(InputStream in) {
		super(in);
	}

	@Override
	public int available() {
		try {
			return in.available();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public int readUnsignedInt() {
		int b;
		try {
			b = in.read();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		if (b < 0) {
			throw new UncheckedIOException(new EOFException());
		}
		return b;
	}

	public int readIntLeUnsigned() {
		int b0 = readUnsignedInt();
		// Little-endian 16 bits: the bytes 0x34 then 0x12 give 0x1234.
		return readUnsignedInt() << 8 | b0;
	}

	public int readIntBe() {
		int v = 0;
		for (int i = 0; i < 4; i++) {
			v = v << 8 | readUnsignedInt();
		}
		return v;
	}

	public long readLong() {
		long v = 0;
		for (int i = 0; i < 8; i++) {
			// The long cast makes shifts of 32 and more act on 64 bits instead of wrapping.
			v |= (long) readUnsignedInt() << 8 * i;
		}
		return v;
	}

	public void readInto(byte[] bytes, int index, int count) {
		try {
			while (count > 0) {
				// read may return fewer bytes than asked, so the loop goes on until count is
				// filled.
				int n = in.read(bytes, index, count);
				if (n < 0) {
					throw new EOFException();
				}
				index += n;
				count -= n;
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
