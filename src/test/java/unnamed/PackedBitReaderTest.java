/*
 * Checks that PackedBitReader reads 12-bit values high bits first: 0x12 and the top of 0x34 give
 * 0x123. seekTo(3) drops the four bits left over, so the next read takes 0xAB and the top of 0xCD,
 * giving 0xABC.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class PackedBitReaderTest {

	@Test
	void aSeekReadsFromTheNewPosition() throws Exception {
		byte[] data = { 0x12, 0x34, 0x56, (byte) 0xAB, (byte) 0xCD, (byte) 0xEF };
		PackedBitReader reader = new PackedBitReader(new MemoryCacheImageInputStream(new ByteArrayInputStream(data)), 3);
		assertEquals(0x123, reader.readBits(12));
		reader.seekTo(3);
		assertEquals(0xABC, reader.readBits(12));
	}
}
