package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SumFunctionTest {

	/** f(x) = x^2 + 1 */
	private static final Function F = new Function() {
		public double evaluate(double x) {
			return x * x + 1;
		}
	};

	@Test
	void combinesTwoFunctionsPointByPoint() throws Exception {
		Filter g = x -> 2 * x;
		// at x = 3: f = 10, g = 6
		assertEquals(16.0, F.add(g).evaluate(3), 0);
		// f - g = 10 - 6 = 4, and f * g = 60.
		assertEquals(4.0, F.minus(g).evaluate(3), 0);
		assertEquals(60.0, F.multiply(g).evaluate(3), 0);
		// AVERAGE gives (10 + 6) / 2 = 8.
		assertEquals(8.0, F.combine(g, BinaryOperator.AVERAGE).evaluate(3), 0);
		// scale multiplies the result, 2.5 * 10 = 25; offsetBy adds to it, 10 - 3 = 7.
		assertEquals(25.0, F.scale(2.5).evaluate(3), 0);
		assertEquals(7.0, F.offsetBy(-3).evaluate(3), 0);
	}

	@Test
	void boundOperatorsAndAccumulation() throws Exception {
		// the bound operand stands left or right of the argument
		assertEquals(0.25, new DivisionOperator().bindRight(4).evaluate(1), 0);
		assertEquals(4.0, new DivisionOperator().bindLeft(4).evaluate(1), 0);
		// 2^3 = 8 with 2 bound left; 3^2 = 9 with 2 bound right.
		assertEquals(8.0, new PowerFunction().bindLeft(2).evaluate(3), 0);
		assertEquals(9.0, new PowerFunction().bindRight(2).evaluate(3), 0);
		assertEquals(5.0, BinaryOperator.MAXIMUM.bindRight(5).evaluate(1), 0);
		// f summed over the sample: 2 + 5 + 10, from 100; the identity keeps only the last
		assertEquals(117.0, F.withBivariate(BinaryOperator.SUM, 100).value(new double[] {1, 2, 3}), 0);
		// f(3) = 10, since only the last sample counts.
		assertEquals(10.0, F.createAccumulator().value(new double[] {1, 2, 3}), 0);
	}
}
