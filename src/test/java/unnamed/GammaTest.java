package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class GammaTest {

	@Test
	void regularizedGammaByContinuedFractionAndBySeries() throws Exception {
		// shape 1: the upper function is exp(-x), the lower 1 - exp(-x)
		assertEquals(Math.exp(-3.0), Gamma.regularizedGammaQ(1.0, 3.0), 1e-12);
		assertEquals(1 - Math.exp(-0.5), Gamma.regularizedGammaP(1.0, 0.5), 1e-12);
		// both branches meet: upper + lower = 1
		assertEquals(1.0, Gamma.regularizedGammaQ(2.5, 4.0) + Gamma.regularizedGammaP(2.5, 4.0), 1e-12);
		assertTrue(Double.isNaN(Gamma.regularizedGammaQ(-1.0, 2.0)));
	}

	@Test
	void erfFromTheIncompleteGammaFunction() throws Exception {
		assertEquals(0.8427007929497149, Erf.erf(1.0), 1e-12);
		assertEquals(-Erf.erf(0.3), Erf.erf(-0.3), 0.0);
		assertEquals(1.0, Erf.erf(50.0), 0.0);
	}

	// a step whose convergent overflows is scaled down by its larger partial quotient, which keeps the ratio
	@Test
	void anOverflowingStepOfAContinuedFractionKeepsItsValue() throws Exception {
		AbstractSolver fraction = new AbstractSolver() {
			@Override
			public double valueAt(int n, double x) {
				return new double[] { 1e200, 2, 3e200, 1 }[n];
			}

			@Override
			public double derivativeAt(int n, double x) {
				return new double[] { 0, 1e200, 1e200, 0 }[n];
			}
		};
		assertEquals(1e200 * 10 / 7, fraction.solve(0, 1e-12, 10), 1e188);
	}
}
