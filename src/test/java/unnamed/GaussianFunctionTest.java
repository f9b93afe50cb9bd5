/*
 * Checks GaussianFunction's value, checks its getInner against a central difference, and checks
 * its refusal of a zero width or of three parameters.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class GaussianFunctionTest {

	@Test
	void valueAndDerivative() throws Exception {
		GaussianFunction g = new GaussianFunction(new double[] { 1.0, 2.0, 3.0, 0.5 });
		assertEquals(3.0, g.evaluate(3.0), 1e-12);
		// With parameters offset 1, height 2, centre 3 and width 0.5, at 3.5 the exponent is
		// (0.5)^2 / (2 * 0.25) = 0.5, so the value is 1 + 2e^-0.5.
		assertEquals(1.0 + 2.0 * Math.exp(-0.5), g.evaluate(3.5), 1e-12);
		Filter d = g.getInner();
		double h = 1e-6;
		for (double x : new double[] { 2.2, 3.0, 3.7 }) {
			assertEquals((g.evaluate(x + h) - g.evaluate(x - h)) / (2 * h), d.evaluate(x), 1e-6);
		}
	}

	@Test
	void rejectsZeroWidthAndWrongParameterCount() {
		assertThrows(ZeroIntegerParam.class, () -> new GaussianFunction(0, 1, 0, 0));
		assertThrows(IntPairException.class, () -> new GaussianFunction(new double[] { 1, 2, 3 }));
	}
}
