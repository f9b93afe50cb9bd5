/*
 * Splits an input stream into a list of buffers, each loaded with up to the configured block size,
 * and hands the list to BlockList as its chunks.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ChunkListReader extends BlockList
{
	public ChunkListReader(InputStream input, BlockSizeInfo options) throws IOException
	{
		List chunks = new ArrayList<>();
		BoundedByteBuffer chunk;
		// The loop ends after the first chunk that reports it was truncated; that chunk is still
		// kept if it loaded any data, while a chunk with no data is dropped.
		do
		{
			chunk = new BoundedByteBuffer(input, options.getBlockSize());
			if (chunk.hasLoadedData())
			{
				chunks.add(chunk);
			}
		}
		while (!chunk.isTruncated());
		this.setChunks((ListedBlock[]) chunks.toArray(new BoundedByteBuffer[chunks.size()]));
	}
}
