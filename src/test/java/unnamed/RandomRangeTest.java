/*
 * Checks that the bounds helpers of two range types return the smallest and largest value of a
 * list, here with no value above zero.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class RandomRangeTest {

	@Test
	void boundsOfValuesThatAreNotPositive() {
		RandomRange range = RandomRange.boundsOf(List.of(-3.0, -0.5, 0.0));
		assertEquals(-3.0, range.minimum, 0);
		assertEquals(0.0, range.maximum, 0);
		RangedValue value = RangedValue.boundsOf(List.of(-2f, -1f));
		assertEquals(-2f, value.min, 0);
		assertEquals(-1f, value.max, 0);
	}
}
