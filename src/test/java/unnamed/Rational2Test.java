package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class Rational2Test {

	@Test
	void aCopyEqualsItsRational() {
		Rational2 threeQuarters = new Rational2(3, 4);
		assertEquals(threeQuarters, threeQuarters.copy());
	}
}
