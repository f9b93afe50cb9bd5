package unnamed;

import com.twelvemonkeys.io.NullInputStream;

import java.io.UnsupportedEncodingException;

/**
 * Holds a type id with its data and checksum bytes.
 */
public class EncodedBlock
{
	public final int type;
	public final byte[] data;
	public final byte[] checksum;

	public EncodedBlock(final int type, final byte[] data, final byte[] checksum)
	{
		this.type = type;
		this.data = data;
		this.checksum = checksum;
	}

	/**
	 * Returns the data as ISO-8859-1 text.
	 *
	 * @return the decoded text
	 * @throws UnsupportedEncodingException Thrown encoding the bytes
	 */
	public String decodeText() throws UnsupportedEncodingException
	{
		Log.write(NullInputStream.K(""), this.data.length);
		return new String(this.data, "ISO-8859-1");
	}
}
