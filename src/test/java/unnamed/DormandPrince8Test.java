/*
 * Runs DormandPrince8 on the harmonic oscillator from t = 0 to 3, starting at (0, 1), and compares
 * the end state with sin 3 and cos 3 to within 1e-9. It also checks that the returned time is the
 * requested end.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DormandPrince8Test {

	@Test
	void integratesAHarmonicOscillator() throws Exception {
		// y0' = y1, y1' = -y0 from (0, 1): y0 = sin t
		OdeSystem oscillator = new OdeSystem() {
			public int dimension() {
				return 2;
			}

			public void derivatives(double t, double[] y, double[] yDot) {
				yDot[0] = y[1];
				yDot[1] = -y[0];
			}
		};
		DormandPrince8 integrator = new DormandPrince8(1.0e-8, 1.0, 1.0e-11, 1.0e-11);
		double[] y = new double[2];
		// The result is written into y, and the return value is the time the integration stopped
		// at.
		double end = integrator.integrate(oscillator, 0.0, new double[] {0.0, 1.0}, 3.0, y);
		assertEquals(3.0, end, 1e-12);
		assertEquals(Math.sin(3.0), y[0], 1e-9);
		assertEquals(Math.cos(3.0), y[1], 1e-9);
	}
}
