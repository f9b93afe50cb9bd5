/*
 * Checks that splitLines keeps an empty line between two breaks and an empty last line after a
 * trailing break.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class MultiLineLabelUITest {

	@Test
	void blankLinesStayInTheirPlace() {
		assertArrayEquals(new String[] { "a", "", "b", "" }, new MultiLineLabelUI().splitLines("a\n\nb\n"));
	}
}
