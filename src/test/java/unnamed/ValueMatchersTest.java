/*
 * Checks that ValueMatchers.equalTo compares arrays element by element across primitive and boxed
 * forms, nested arrays included, and fails on a different length or element.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ValueMatchersTest {

	@Test
	void arraysAreComparedElementByElement() {
		assertTrue(ValueMatchers.equalTo(new int[] { 1, 2 }).matches(new Integer[] { 1, 2 }));
		assertTrue(ValueMatchers.equalTo(new Object[] { new long[] { 3 } }).matches(new Object[] { new Long[] { 3L } }));
		assertFalse(ValueMatchers.equalTo(new int[] { 1, 2 }).matches(new int[] { 1, 2, 3 }));
		assertFalse(ValueMatchers.equalTo(new int[] { 1, 2 }).matches(new Integer[] { 1, 3 }));
	}
}
