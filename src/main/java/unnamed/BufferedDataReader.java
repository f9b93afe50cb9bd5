/*
 * Reads primitive values and byte ranges from a DataSource and passes each result through a
 * StreamTransform before returning it. The constructor wraps the stream in a StreamDataSource
 * unless it already is a DataSource. position and capacity both read an int from the source and
 * reset the transform. Only position then advances the transform by that value.
 */
package unnamed;

import java.io.InputStream;

public final class BufferedDataReader
		implements ByteStream, DataSource {
	private final StreamTransform buffer;
	private final DataSource source;

	public void readInto(byte[] bytes, int index, int count) {
		source.readInto(bytes, index, count);
		buffer.applyBytes(bytes, index, count);
	}

	/**
	 * The value read here both re-seeds the transform and is returned. For example, reading 12
	 * resets the transform, advances it by 12 and returns 12.
	 */
	public int position() {
		int p = source.readIntLeUnsigned();
		buffer.reset();
		buffer.advance(p);
		return p;
	}

	public double readDouble() {
		double d = Double.longBitsToDouble(readLong());
		// NaN results are rejected with a RuntimeException instead of being returned.
		if ( Double.isNaN(d) ) {
			throw new RuntimeException(TextCache.decode(""));
		}
		return d;
	}

	public int readIntLeUnsigned() {
		return buffer.applyShort(source.readIntLeUnsigned());
	}

	public int readUnsignedInt() {
		return buffer.applyByte(source.readUnsignedInt());
	}

	public long readLong() {
		return buffer.applyLong(source.readLong());
	}

	public void readInto(byte[] bytes) {
		readInto(bytes, 0, bytes.length);
	}

	public int readIntBe() {
		return buffer.applyInt(source.readIntBe());
	}

	public int available() {
		return source.available();
	}

	public short readShort() {
		return (short) buffer.applyShort(source.readIntLeUnsigned());
	}

	public byte readByte() {
		return (byte) buffer.applyByte(source.readUnsignedInt());
	}

	public BufferedDataReader(InputStream source, int streamOffset, ByteOrderKind order) {
		this.buffer = new StreamTransform(streamOffset, order);
		// A stream that is already a DataSource is used directly, so its reads are not wrapped
		// twice.
		if ( source instanceof DataSource ) {
			this.source = (DataSource) source;
		} else {
			this.source = new StreamDataSource(source);
		}
	}

	public int capacity() {
		int p = source.readIntLeUnsigned();
		buffer.reset();
		return p;
	}
}
