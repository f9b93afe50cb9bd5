/*
 * Declares writes for bytes, shorts, ints, longs, floats and doubles, plus flush and a
 * byte-ordering query; all writes and flush may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface RandomAccessBase {
	public int getByteOrdering();

	public void writeShort(int s) throws IOException;

	public void writeDouble(double d) throws IOException;

	public void writeInt(int i) throws IOException;

	public void writeLong(long l) throws IOException;

	public void writeByte(int i) throws IOException;

	public void flush() throws IOException;

	public void writeFloat(float f) throws IOException;
}
