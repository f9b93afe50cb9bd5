package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds chunks and writes them one after another.
 */
public final class ChunkList implements NodeWriter
{
	/**
	 * The chunks in the order they were added.
	 */
	private List chunks;
	/**
	 * Sum of the sizes of the added chunks.
	 */
	private int totalSize = 0;

	/**
	 * Creates an empty chunk list.
	 */
	public ChunkList()
	{
		this.chunks = new ArrayList(128);
	}

	/**
	 * @return the sum of the sizes of the added chunks
	 */
	public int getTotalSize()
	{
		return totalSize;
	}

	/**
	 * Adds a chunk to the list and its size to the total.
	 *
	 * @param node node to add to the list
	 */
	public void add(final Item node)
	{
		chunks.add(node);
		totalSize += node.getSize();
	}

	/**
	 * Writes all chunks in order, starting at the given offset.
	 *
	 * @return the number of bytes written
	 */
	public int writeTo(int offset, final byte[] data)
	{
		int bytesWritten = 0;

		final int size = chunks.size();
		for (int i = 0; i < size; i++)
		{
			final Item node = (Item) chunks.get(i);
			final int nodeBytesWritten = node.writeTo(offset + bytesWritten, data);
			bytesWritten += nodeBytesWritten;
		}

		return bytesWritten;
	}
}
