/*
 * Decodes an eight-byte header from a byte array: a short major at offset, a short minor at offset
 * + 2 and an int count at offset + 4.
 */
package unnamed;

public class ChunkHeader2
{

	private short minor;
	private short major;
	private int count;

	public short getMinor()
	{
		return this.minor;
	}

	/**
	 * Private, so instances come only from parse.
	 */
	private ChunkHeader2()
	{
	}

	public static ChunkHeader2 parse( byte[] bs, int offset )
	{
		ChunkHeader2 ch = new ChunkHeader2();
		ch.major = ByteUtil.readShort( bs, offset );
		ch.minor = ByteUtil.readShort( bs, offset + 2 );
		ch.count = ByteUtil.readInt( bs, offset + 4 );
		return ch;
	}

	public short getMajor()
	{
		return this.major;
	}

	@Override
	public String toString()
	{
		return StringCodec.u8( "" ) + major + Base62.u8( "" ) + minor + StringCodec.u8( "" ) + count + "";
	}

	public int getCount()
	{
		return this.count;
	}
}
