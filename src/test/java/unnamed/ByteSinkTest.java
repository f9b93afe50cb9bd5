/*
 * ByteSink writes 2-, 3- and 4-byte integers in its current byte order and counts every byte; it
 * starts most significant first, and setByteOrder(0x49) switches it to least significant first.
 * checkByteOrderMarkers sets the order only when both markers agree and are known, so a refused
 * pair leaves it unchanged.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;

import org.junit.jupiter.api.Test;

class ByteSinkTest {

	@Test
	void writesNumbersInItsByteOrderAndCountsTheBytes() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ByteSink sink = new ByteSink(bytes);
		sink.writeUInt32(0x01020304);
		sink.writeUInt16(0x0506);
		sink.setByteOrder(0x49);
		// From here the low byte comes first: 0x070809 is written 09 08 07.
		sink.writeUInt24(0x070809);
		sink.writeInt(0x0A0B0C0D);
		sink.writeBytes(new byte[] { 1, 2 });
		assertArrayEquals(new byte[] { 1, 2, 3, 4, 5, 6, 9, 8, 7, 0x0D, 0x0C, 0x0B, 0x0A, 1, 2 }, bytes.toByteArray());
		// 4 + 2 + 3 + 4 + 2 = 15 bytes written.
		assertEquals(15, sink.getBytesWritten());
	}

	@Test
	void byteOrderMarkersMustAgreeAndBeKnown() throws Exception {
		ByteSink sink = new ByteSink(new ByteArrayOutputStream());
		sink.checkByteOrderMarkers(0x49, 0x49);
		assertEquals(0x49, sink.getByteOrder());
		assertThrows(FormatException.class, () -> sink.checkByteOrderMarkers(0x49, 0x4D));
		assertThrows(FormatException.class, () -> sink.checkByteOrderMarkers(0x41, 0x41));
		assertEquals(0x49, sink.getByteOrder());
	}
}
