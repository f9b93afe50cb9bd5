package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads up to a fixed number of bytes from a stream.
 */
public class BoundedByteBuffer implements ListedBlock
{
	private static LeveledLogger LOG = LoggerRegistry.getLogger(BoundedByteBuffer.class);

	private byte[] data;

	private boolean truncated, hasData;

	public BoundedByteBuffer(final InputStream inputStream, final int length) throws IOException
	{
		data = new byte[length];

		//bytesRead
		int bytes = StreamUtils.readFully(inputStream, data);
		//hasData
		hasData = bytes > 0;
		//truncated
		if (bytes == -1)
		{
			truncated = true;
		} else if (bytes != length)
		{
			truncated = true;
			final String plural = (bytes == 1 ? "": "");
			final String startOffset = StringTable.decode("") + plural;
			LOG.logMessage(LeveledLogger.LEVEL_FATAL, com.drew.metadata.bmp.nUl.K("") + bytes + startOffset + StringTable.decode("")
					+ length + com.drew.metadata.bmp.nUl.K("") + StringTable.decode("") + com.drew.metadata.bmp.nUl.K(""));
		} else
		{
			truncated = false;
		}
	}

	public BoundedByteBuffer(final InputStream inputStream) throws IOException
	{
		this(inputStream, 512);
	}

	/**
	 * Returns the length of the loaded buffer.
	 *
	 * @return length of the loaded buffer in bytes
	 */
	public int size()
	{
		return data.length;
	}

	public boolean isTruncated()
	{
		return truncated;
	}

	/**
	 * Returns the byte array.
	 *
	 * @return the byte array
	 * @throws IOException Bounded byte buffer is not filled
	 */
	public byte[] getData() throws IOException
	{
		if (!hasLoadedData())
		{
			throw new IOException(com.drew.metadata.bmp.nUl.K(""));
		}
		return data;
	}

	public boolean hasLoadedData()
	{
		return hasData;
	}

	@Override
	public String toString()
	{
		return StringTable.decode("") + this.data.length;
	}
}
