/*
 * Fits a Gaussian with offset through samples of a known curve and checks each parameter it
 * recovers; two samples are too few to build from.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class CurveBuilderTest {

	@Test
	void fitsGaussianThroughItsSamples() throws Exception {
		CurveBuilder builder = new CurveBuilder(new GaussNewtonFitter(true));
		for (int i = 0; i <= 40; i++) {
			double x = i * 0.25;
			// There are 41 samples from 0 to 10, with offset 1, amplitude 3, centre 4.2 and sigma
			// 1.3.
			builder.addPoint2D(x, 1.0 + 3.0 * Math.exp(-(x - 4.2) * (x - 4.2) / (2 * 1.3 * 1.3)));
		}
		GaussianFunction g = builder.build();
		assertEquals(1.0, g.getOffset(), 1e-6);
		assertEquals(3.0, g.getAmplitude(), 1e-6);
		assertEquals(4.2, g.getCenter(), 1e-6);
		// Sigma is compared by magnitude, so a fit with either sign passes.
		assertEquals(1.3, Math.abs(g.getSigma()), 1e-6);
	}

	@Test
	void tooFewSamplesAreRefused() {
		CurveBuilder builder = new CurveBuilder(new GaussNewtonFitter(true));
		builder.addPoint2D(0, 1);
		builder.addPoint2D(1, 2);
		assertThrows(RuntimeException.class, builder::build);
	}
}
