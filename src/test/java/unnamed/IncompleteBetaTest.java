/*
 * Checks IncompleteBeta.regularizedBeta against closed-form values at a tolerance of 1e-14, and
 * checks that it returns NaN when x is 1.5.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class IncompleteBetaTest {

	@Test
	void regularizedBetaOnBothSidesOfTheMode() throws Exception {
		// I_x(2, 3) is a polynomial: sum over j = 2..4 of C(4, j) x^j (1 - x)^(4 - j)
		assertEquals(0.5248, IncompleteBeta.regularizedBeta(0.4, 2.0, 3.0, 1e-14, Integer.MAX_VALUE), 1e-12);
		assertEquals(0.9963, IncompleteBeta.regularizedBeta(0.9, 2.0, 3.0, 1e-14, Integer.MAX_VALUE), 1e-12);
		// With both shape parameters at 1, I_x reduces to x itself.
		assertEquals(0.3, IncompleteBeta.regularizedBeta(0.3, 1.0, 1.0, 1e-14, Integer.MAX_VALUE), 1e-12);
		assertTrue(Double.isNaN(IncompleteBeta.regularizedBeta(1.5, 2.0, 3.0, 1e-14, 100)));
	}
}
