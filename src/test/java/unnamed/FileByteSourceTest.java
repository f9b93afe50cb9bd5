/*
 * Writes a 3000-byte file and checks FileByteSource's length, full read and stream from a given
 * position.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileByteSourceTest {

	@Test
	void readsTheWholeFileAndStreamsFromAPosition(@TempDir Path dir) throws Exception {
		byte[] data = new byte[3000];
		for (int i = 0; i < data.length; i++) {
			// Multiplying by 7 makes nearby positions hold different bytes, so a read from the
			// wrong place shows up.
			data[i] = (byte) (i * 7);
		}
		Path file = Files.write(dir.resolve("frame.raw"), data);
		FileByteSource source = new FileByteSource(file.toFile());
		assertEquals(3000, source.getLength());
		assertArrayEquals(data, source.readAll());
		try (InputStream in = source.openStreamAt(2500)) {
			// read() returns 0 to 255, so the signed byte is masked before it is compared.
			assertEquals(data[2500] & 0xFF, in.read());
		}
	}
}
