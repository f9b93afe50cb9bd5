/*
 * Checks the LONG data type of directory fields: reading one or two 32-bit values in either byte
 * order, serializing integers, and refusing other value types with FormatException.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class IntArrayEntryTest {

	/**
	 * 77 and 73 are the ASCII codes of M and I, the TIFF byte-order marks for big-endian and
	 * little-endian.
	 */
	static final int MOTOROLA = 77, INTEL = 73;

	@Test
	void readsTheLongFieldsOfADirectoryInTheirByteOrder() throws Exception {
		// two values don't fit in the entry: they stand at its offset, read by the directory reader
		FieldValue two = new FieldValue(322, 0, 4, 2, 8, new byte[] { 0, 0, 0, 8 }, MOTOROLA);
		two.rawBytes = new byte[] { 0, 0, 1, 0, -1, -1, -1, -2 };
		// Big-endian, 0 0 1 0 reads as 256 and FF FF FF FE reads as -2.
		assertArrayEquals(new int[] { 256, -2 }, (int[]) two.dataType.readValue(two));
		FieldValue one = new FieldValue(34665, 0, 9, 1, 0, new byte[] { 5, 0, 0, 0 }, INTEL);
		// A single value is read from the entry's own four bytes, 5 0 0 0 little-endian, and comes
		// back as 5 rather than as an array.
		assertEquals(5, one.dataType.readValue(one));
	}

	@Test
	void writesIntegersAndRefusesOtherValues() throws Exception {
		DataType longs = Convertible.LONG_TYPE;
		assertArrayEquals(new byte[] { 0, 0, 0, 7 }, longs.serialize(7, MOTOROLA));
		// Little-endian, 1 becomes 01 00 00 00 and -2 becomes FE FF FF FF.
		assertArrayEquals(new byte[] { 1, 0, 0, 0, -2, -1, -1, -1 }, longs.serialize(new Integer[] { 1, -2 }, INTEL));
		assertThrows(FormatException.class, () -> longs.serialize("7", MOTOROLA));
	}
}
