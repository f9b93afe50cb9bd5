/*
 * Applies CeilingToEven and OddCeilFunction to one constant through the TileCombiner interface and
 * checks they round away from zero to an even or odd whole number.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CeilingToEvenTest {

	private static double call(TileCombiner f, double d) {
		// Wraps d as the only argument and unwraps the constant the function returns.
		return ((ConstantExpression) f.combine(new FileEntry[] { new ConstantExpression(d) }, 0, 0)).getValue();
	}

	@Test
	void roundsAwayFromZeroToEvenOrOddWholeNumbers() {
		assertEquals(2, call(new CeilingToEven(), 1.5), 0);
		assertEquals(2, call(new CeilingToEven(), 2), 0);
		// −2.1 moves away from zero past −3 to the even −4.
		assertEquals(-4, call(new CeilingToEven(), -2.1), 0);
		assertEquals(0, call(new CeilingToEven(), 0), 0);
		assertEquals(3, call(new OddCeilFunction(), 2), 0);
		// Zero, being even, goes up to the odd 1.
		assertEquals(1, call(new OddCeilFunction(), 0), 0);
		assertEquals(-3, call(new OddCeilFunction(), -1.5), 0);
	}
}
