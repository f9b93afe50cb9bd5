/*
 * Attribute record that keeps a raw byte array. The array is either read whole from a TokenReader
 * or starts empty, it is written back unchanged, and its length is the array length.
 */
package unnamed;

import com.twelvemonkeys.util.BeanMap;

/**
 * ByteArrayAttribute
 * <p/>
 * Holds a raw block of bytes.
 *
 */

public final class ByteArrayAttribute implements AttributeRecord
{
	private byte[] bytes;

	public ByteArrayAttribute()
	{
		// A zero-length array rather than null, so getLength returns 0 for a fresh attribute.
		bytes = new byte[0];
	}

	// PUBLIC INTERFACE

	public void write(DataWriter pStream)
	{
		pStream.write(bytes);
	}

	public int getLength()
	{
		return bytes.length;
	}

	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append(BeanMap.K_2(""));
		buffer.append(ByteDumpText.decode(""));
		return buffer.toString();
	}

	public ByteArrayAttribute(TokenReader pData)
	{
		bytes = pData.readBytes();
	}
}
