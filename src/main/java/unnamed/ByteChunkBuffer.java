/*
 * Gathers byte arrays in arrival order and joins them into one array, which replaces the stored
 * chunks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects byte chunks and joins them on demand.
 */
public class ByteChunkBuffer
{

	private final List<byte[]> chunks = new ArrayList<byte[]>(1);

	public void append(byte[] chunk)
	{
		if (chunk == null) { throw new IllegalArgumentException(PackedPixelInfo.decode("")); }
		this.chunks.add(chunk);
	}

	public void reset()
	{
		this.chunks.clear();
	}

	public byte[] toByteArray()
	{
		// With no chunks appended since the last reset, the result is null rather than an empty
		// array.
		if (this.chunks.isEmpty()) { return null; }
		// A single chunk is returned as the very array that was appended. Chunks of 3 and 5 bytes
		// are copied into one 8-byte array, and that array becomes the only stored chunk, so a
		// repeat call copies nothing.
		if (this.chunks.size() > 1)
		{
			int length = 0;
			for (final byte[] chunk : this.chunks)
			{
				length += chunk.length;
			}
			final byte[] result = new byte[length];
			int offset = 0;
			for (final byte[] chunk : this.chunks)
			{
				System.arraycopy(chunk, 0, result, offset, chunk.length);
				offset += chunk.length;
			}
			this.chunks.clear();
			this.chunks.add(result);
		}
		return this.chunks.get(0);
	}
}
