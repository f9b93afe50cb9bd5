/*
 * Tests that bytes written low byte first are read back as an array header record followed by its
 * values, and that ValueArrayReader turns each tagged value into a Java object. Each tag byte
 * picks the form of the bytes that follow it, and an unknown tag is refused with
 * RecordFormatException.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.jupiter.api.Test;

class ArrayHeaderRecordTest {

	private static TokenInput input(byte[] data) {
		return new ByteArrayReader(data);
	}

	private static ByteBuffer buffer() {
		// Sixty-four bytes is room for every record below, and the little-endian order makes each
		// multi-byte field land low byte first.
		return ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
	}

	private static byte[] bytes(ByteBuffer b) {
		// Only the bytes written so far, up to position, are copied out, and flip rewinds the
		// buffer so that get starts from byte 0.
		byte[] out = new byte[b.position()];
		b.flip();
		b.get(out);
		return out;
	}

	@Test
	void arrayValuesAreReadAfterTheHeader() {
		ByteBuffer b = buffer();
		b.putInt(3).putShort((short) 4).put((byte) 1);
		b.put((byte) 0).putShort((short) 1);
		b.put((byte) 1).putDouble(2.5);
		b.put((byte) 2).putShort((short) 2).put((byte) 0).put((byte) 'h').put((byte) 'i');
		TokenInput in = input(bytes(b));
		ArrayHeaderRecord header = new ArrayHeaderRecord(in);
		header.setKind(Item2.CLASS_ARRAY);
		assertEquals(Item2.CLASS_ARRAY, header.readData(in).getKind());
		// No bytes are left over, so readData consumed the header's values exactly.
		assertEquals(0, in.available());
	}

	@Test
	void eachValueTypeTakesItsOwnForm() {
		ByteBuffer b = buffer();
		b.put((byte) 0).putLong(0);
		b.put((byte) 4).put((byte) 1).put((byte) 0).putShort((short) 0).putInt(0);
		b.put((byte) 16).putShort((short) 7).putShort((short) 0).putInt(0);
		// A tag 2 string with a flag byte of 1 carries a two-byte character, while the flag 0 in
		// the first test is followed by one byte per character.
		b.put((byte) 2).putShort((short) 1).put((byte) 1).putShort((short) 0x263A);
		TokenInput in = input(bytes(b));
		assertArrayEquals(new Object[] {null, Boolean.TRUE, 7, "\u263A"}, ValueArrayReader.readValues(in, 4));
		assertThrows(RecordFormatException.class, () -> ValueArrayReader.readValues(input(new byte[] {3}), 1));
	}
}
