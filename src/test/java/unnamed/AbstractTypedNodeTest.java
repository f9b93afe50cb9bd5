/*
 * Round-trips an area reference node through a fixed nine-byte record: a minimal subclass supplies
 * the type byte, writeTo fills the array, and the reading constructor rebuilds the node from it.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AbstractTypedNodeTest {

	private static final class AreaNode extends AbstractTypedNode {
		AreaNode(BaseKey key) {
			super(key);
		}

		AreaNode(ByteReader2 in) {
			super(in);
		}

		@Override
		public byte typeByte() {
			return 0x25;
		}
	}

	@Test
	void areaIsWrittenAndReadBackWithItsFixedParts() {
		AreaNode node = new AreaNode(new BaseKey("$B$3:D10"));
		node.setKind(Item2.CLASS_VALUE);
		byte[] data = new byte[9];
		// The record spans the whole array, and the bytes are compared exactly, so any change to
		// the layout fails here.
		node.writeTo(new ArrayRecordOutput(data, 0, data.length));
		assertArrayEquals(new byte[] {0x45, 2, 0, 9, 0, 1, 0, 3, (byte) 0xC0}, data);
		// Reading starts at offset 1, past the leading byte that writeTo put first.
		AreaNode read = new AreaNode(new ByteArrayReader(data, 1));
		assertEquals("$B$3:D10", read.toStringValue());
		assertEquals(9, read.getTypeCode());
	}
}
