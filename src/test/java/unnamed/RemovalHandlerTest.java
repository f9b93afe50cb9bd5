/*
 * Checks that a removal handler, given a view start record, moves a settings record out of a group
 * and into a view block. It does this only when the identifier in the record matches the one in
 * the settings.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.RecordFixture.data;
import static unnamed.RecordFixture.record;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class RemovalHandlerTest {

	/**
	 * A 16-byte identifier with only the first byte set, so 5 and 6 give different ids.
	 */
	private static byte[] viewId(int b) {
		byte[] id = new byte[16];
		id[0] = (byte) b;
		return id;
	}

	private static IdentifiedRecord viewStart(byte[] id) {
		// The record data is the identifier followed by a zero short.
		return new IdentifiedRecord(record(IdentifiedRecord.TAG, data().put(id).putShort((short) 0)));
	}

	/**
	 * The identifier sits at byte 12 of a 28-byte settings record, where the handler is expected
	 * to find it.
	 */
	private static Value settingsFor(byte[] id) {
		byte[] data = new byte[28];
		System.arraycopy(id, 0, data, 12, 16);
		return new Value(data);
	}

	@Test
	void settingsMoveToTheViewWithTheirIdentifier() {
		Value settings = settingsFor(viewId(5));
		List<Item> records = new ArrayList<>();
		records.add(settings);
		Group group = new Group(new ListCursor(records, 0));
		IdentifiedRecord start = viewStart(viewId(5));
		Record3 end = new Record3() {
			@Override
			public short getTag() {
				return ScopedBlock.B2_TAG;
			}
		};
		List<Item> view = new ArrayList<>();
		view.add(start);
		view.add(end);
		ScopedBlock block = new ScopedBlock(new ListCursor(view, 0));

		// A start for id 6 does not match the settings for id 5, so the group keeps its member.
		new RemovalHandler(group, settings, block).handleEvent(viewStart(viewId(6)));
		assertEquals(1, Group.getMembers(group).size());
		new RemovalHandler(group, settings, block).handleEvent(start);
		assertTrue(Group.getMembers(group).isEmpty());
		// The block's size now counts the settings between its start and end records.
		assertEquals(start.computeSize() + settings.computeSize() + end.computeSize(), block.computeSize());
	}
}
