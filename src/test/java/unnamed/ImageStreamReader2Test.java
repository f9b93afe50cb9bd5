/*
 * Checks that ImageStreamReader2 reads a 16-bit sample low byte first, bytes 1 and 2 giving
 * 0x0201. A second read finds one byte left and throws EOFException instead of giving a partial
 * sample.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.EOFException;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class ImageStreamReader2Test {

	@Test
	void aHalfSampleAtTheEndIsTheEndOfTheStream() throws Exception {
		ImageStreamReader2 reader = new ImageStreamReader2(
				new MemoryCacheImageInputStream(new ByteArrayInputStream(new byte[] { 1, 2, 3 })), 4);
		assertEquals(0x0201, reader.readBits(16));
		assertThrows(EOFException.class, () -> reader.readBits(16));
	}
}
