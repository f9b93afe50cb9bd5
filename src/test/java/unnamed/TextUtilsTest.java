/*
 * Checks that 61005 milliseconds are shown as one minute, one second and 005 milliseconds.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TextUtilsTest {

	@Test
	void aDurationShowsItsMillisecondsInThreeDigits() {
		assertEquals("1'1.005", TextUtils.formatDuration(61005));
	}
}
