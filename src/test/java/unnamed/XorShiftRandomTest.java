/*
 * Checks that XorShiftRandom repeats its sequence for a given seed, that nextDouble and
 * nextInt(bound) stay in their ranges, and that a bound of 0 is refused. Also checks
 * MersenneTwister's first output against the reference value for seed 5489.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class XorShiftRandomTest {

	@Test
	void sameSeedGivesSameSequence() {
		XorShiftRandom a = new XorShiftRandom(42);
		XorShiftRandom b = new XorShiftRandom(42);
		for (int i = 0; i < 1000; i++) {
			// 1000 draws from two generators with equal seeds must match step by step.
			assertEquals(a.nextInt(), b.nextInt());
		}
		// Seeds 42 and 43 must already differ in their first long.
		assertNotEquals(new XorShiftRandom(43).nextLong(), new XorShiftRandom(42).nextLong());
	}

	@Test
	void valuesStayInTheirRanges() {
		XorShiftRandom r = new XorShiftRandom(7);
		for (int i = 0; i < 1000; i++) {
			double d = r.nextDouble();
			// 1.0 itself must never appear; the range is [0, 1).
			assertTrue(d >= 0.0 && d < 1.0);
			int n = r.nextInt(10);
			assertTrue(n >= 0 && n < 10);
		}
		// A bound of 0 leaves no valid result, so it throws.
		assertThrows(IllegalArgumentException.class, () -> r.nextInt(0));
	}

	@Test
	void mersenneTwisterMatchesTheReferenceOutput() {
		// first output of the reference MT19937 for seed 5489
		assertEquals(3499211612L, Integer.toUnsignedLong(new MersenneTwister(5489).nextInt()));
	}
}
