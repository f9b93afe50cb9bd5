package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ChunkListReader extends ChunkList
{
	public ChunkListReader(InputStream input, ReadOptions options) throws IOException
	{
		List chunks = new ArrayList<>();
		BoundedByteBuffer chunk;
		do
		{
			chunk = new BoundedByteBuffer(input, options.getChunkSize());
			if (chunk.hasLoadedData())
			{
				chunks.add(chunk);
			}
		}
		while (!chunk.isTruncated());
		this.setChunks((Chunk[]) chunks.toArray(new BoundedByteBuffer[chunks.size()]));
	}
}
