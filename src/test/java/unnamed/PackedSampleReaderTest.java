package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PackedSampleReaderTest {

	@Test
	void theSamplesOfAPixelSharingAByteAreReadApart() throws Exception {
		// two one-bit samples a pixel: pixel 0 holds 1 and 0, pixel 1 holds 0 and 1
		PackedSampleReader reader = new PackedSampleReader(new byte[] { (byte) 0b1001_0000 }, 2, 1);
		assertEquals(1, reader.readSample(0, 0));
		assertEquals(0, reader.readSample(0, 1));
		assertEquals(1, reader.readSample(1, 1));
	}
}
