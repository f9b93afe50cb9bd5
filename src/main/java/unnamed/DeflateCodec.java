/*
 * Compresses and decompresses whole byte arrays in memory with the zlib stream format from
 * java.util.zip.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class DeflateCodec extends BaseReader {

	public final byte[] deflate(byte[] pData) throws IOException {
		ByteArrayOutputStream lBuffer = new ByteArrayOutputStream();
		DeflaterOutputStream lDeflater = new DeflaterOutputStream(lBuffer);
		lDeflater.write(pData);
		// Closing the deflater writes the last compressed block. Without it, the buffer would hold
		// incomplete output.
		lDeflater.close();
		return lBuffer.toByteArray();
	}

	public final byte[] inflate(byte[] pData) throws IOException {
		ByteArrayInputStream lBuffer = new ByteArrayInputStream(pData);
		InflaterInputStream lInflater = new InflaterInputStream(lBuffer);
		// The inherited read drains the inflating stream into the returned array.
		return read(lInflater);
	}

}
