/*
 * Checks a spline through given points: sampleAt moves a distance along the curve, pointAt takes
 * the curve parameter, and SplineCoefficients builds the cubic pieces for one coordinate.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ArcLengthSplineTest {

	@Test
	void sampleAtWalksTheGivenArcLength() {
		ArcLengthSpline spline = new ArcLengthSpline(new float[][] { { 0, 0 }, { 1, 0 }, { 2, 0 } });
		spline.initialize(0.1f, 0.001f);
		// On the straight knots (0,0), (1,0), (2,0) arc length equals x, so a length of 0.5 lands
		// near x = 0.5 and 1.5 near x = 1.5.
		float[] p = spline.sampleAt(0.5f);
		assertEquals(0.5f, p[0], 0.005f);
		assertEquals(0f, p[1], 1e-6f);
		assertEquals(1.5f, spline.sampleAt(1.5f)[0], 0.01f);
	}

	@Test
	void pointAtPassesThroughTheKnotsAndClampsTheParameter() {
		ArcLengthSpline spline = new ArcLengthSpline(new float[][] { { 0, 0 }, { 1, 1 }, { 2, 0 } });
		// The parameter counts knots: 1 gives the middle knot (1,1), and values below 0 or past 2
		// are held to the first and last knot.
		assertArrayEquals(new float[] { 1, 1 }, spline.pointAt(1f), 1e-6f);
		assertArrayEquals(new float[] { 0, 0 }, spline.pointAt(-3f), 1e-6f);
		assertArrayEquals(new float[] { 2, 0 }, spline.pointAt(7f), 1e-4f);
	}

	@Test
	void splinePiecesAreNaturalAndContinuous() {
		// Three pieces for four values, each evaluated on 0 to 1 with coefficients a, b, c and d.
		CubicSegment[] pieces = SplineCoefficients.computeSegments(3, new float[] { 0, 2, -1, 4 });
		assertEquals(3, pieces.length);
		for (int i = 0; i < 2; i++) {
			CubicSegment a = pieces[i];
			CubicSegment b = pieces[i + 1];
			// Each piece ends where the next begins.
			assertEquals(a.evaluate(1), b.evaluate(0), 1e-5f);
			// equal slopes and second derivatives where the pieces meet
			assertEquals(a.b + 2 * a.c + 3 * a.d, b.b, 1e-4f);
			assertEquals(2 * a.c + 6 * a.d, 2 * b.c, 1e-4f);
		}
		// zero curvature at both ends
		assertEquals(0f, pieces[0].c, 1e-5f);
		// The second derivative 2c + 6d at u = 1 is zero at the far end, and the last piece ends
		// on the last value, 4.
		assertEquals(0f, 2 * pieces[2].c + 6 * pieces[2].d, 1e-4f);
		assertEquals(4f, pieces[2].evaluate(1), 1e-5f);
	}
}
