package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class JpegHuffmanReaderTest {

	@Test
	void aSegmentOtherThanTheTablesIsSkipped() throws Exception {
		// Each segment length counts its own two bytes: APP0's 4 leaves "x" and "y", the SOS's 8
		// leaves six bytes, so 9 is the first byte after the tables.
		byte[] jpeg = { (byte) 0xFF, (byte) 0xD8,
				(byte) 0xFF, (byte) 0xE0, 0, 4, 'x', 'y', // APP0 with two bytes of its own
				(byte) 0xFF, (byte) 0xDA, 0, 8, 1, 1, 0, 1, 2, 3, // SOS of one component
				9 };
		MemoryCacheImageInputStream in = new MemoryCacheImageInputStream(new ByteArrayInputStream(jpeg));
		// readTables must step over the APP0 segment by its length and stop after the SOS segment,
		// leaving the stream on the byte that follows it.
		new JpegHuffmanReader().readTables(in);
		assertEquals(9, in.read());
	}
}
