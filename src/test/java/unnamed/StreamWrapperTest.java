/*
 * Tests the wrapper over a property set that starts with one section: typed property reads, a
 * completeness flag set by a read that finds nothing, and errors once the set has two sections or
 * none.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StreamWrapperTest {

	@Test
	void propertiesOfTheOnlySectionAreReadThroughTheWrapper() {
		TableWriter set = new TableWriter();
		// A new set already holds one section, which the test fills directly.
		DirectoryBuilder section = (DirectoryBuilder) set.getEntries().get(0);
		section.addInt(9, 42);
		section.addFlag(11, true);
		// The anonymous subclass defines only createHandle, which returns a new Handle.
		StreamWrapper wrapper = new StreamWrapper(set) {
			@Override
			public Handle createHandle() {
				return new Handle();
			}
		};
		assertEquals(42, wrapper.readIntProperty(9));
		// isComplete is false after a read that found its property and true after one that did
		// not.
		assertFalse(wrapper.isComplete());
		assertTrue(wrapper.hasProperty(11));
		// A missing int property reads as 0 rather than failing.
		assertEquals(0, wrapper.readIntProperty(12));
		assertTrue(wrapper.isComplete());
		assertFalse(wrapper.hasProperty(13));

		// A section added through the wrapper lands in the underlying set, so both counts become
		// 2.
		wrapper.addSection(new DirectoryBuilder());
		assertEquals(2, wrapper.getSectionCount());
		assertEquals(2, set.getSectionCount());
		// With two sections in the set, the property read fails.
		assertThrows(ValueException.class, () -> wrapper.getProperty(9));
		set.getEntries().clear();
		// Clearing the set's entries leaves no directory to return.
		assertThrows(MissingDataException.class, wrapper::getDirectory);
	}
}
