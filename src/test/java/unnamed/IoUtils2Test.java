/*
 * Checks that parseNumberedName gives a result when digits follow the name's hyphen and null when
 * letters follow it.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class IoUtils2Test {

	@Test
	void aNameWithoutANumberAfterItsHyphenIsNotNumbered() {
		assertNotNull(IoUtils2.parseNumberedName("frame-0042.jpg"));
		assertNull(IoUtils2.parseNumberedName("frame-day.jpg"));
	}
}
