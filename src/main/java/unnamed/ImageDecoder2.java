/*
 * Thin wrappers that build a new codec on each call: a PackBits decoder, an LZW decoder that reads
 * from an in-memory stream, and an LZW encoder.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageDecoder2
{
	public byte[] decodeSimple(byte[] data, int length, int unused) throws CodecException, IOException
	{
		PackBitsDecoder decoder = new PackBitsDecoder();
		byte[] result = decoder.decode(data, length);
		return result;
	}
	
	public byte[] decodeWithBuffer(byte[] data, int first, int length, int second) throws IOException
	{
		// The array is wrapped in a stream because LzwDecoder reads from an InputStream; first and
		// second go to its constructor.
		InputStream input = new ByteArrayInputStream(data);
		LzwDecoder decoder = new LzwDecoder(first, second);
		byte[] result = decoder.decode(input, length);
		return result;
	}
	
	public byte[] decodeWithMode(byte[] data, int first, int second, boolean mode) throws IOException
	{
		// Despite the method name, this path compresses data with an LzwEncoder rather than
		// decoding it.
		LzwEncoder encoder = new LzwEncoder(first, second, mode);
		byte[] result = encoder.compress(data);
		return result;
	}
}
