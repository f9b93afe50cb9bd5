/*
 * Tests NaturalSplineInterpolator and SplineInterpolator, which joins points with straight lines.
 * The natural spline passes through its points, has a second derivative of zero at both ends and
 * throws past the last point; bad input is refused by both.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class NaturalSplineInterpolatorTest {

	@Test
	void naturalSplineThroughThePoints() throws Exception {
		PiecewisePolynomialFunction f = new NaturalSplineInterpolator().interpolate(new double[] { 0, 1, 2, 3 },
				new double[] { 0, 1, 0, 1 });
		assertEquals(1.0, f.evaluate(1.0), 1e-12);
		assertEquals(0.0, f.evaluate(2.0), 1e-12);
		// The points are symmetric about (1.5, 0.5), taking x to 3 - x and y to 1 - y, so the
		// spline passes through 0.5 at x = 1.5.
		assertEquals(0.5, f.evaluate(1.5), 1e-12);
		// Differentiating twice gives the second derivative, which a natural spline holds at zero
		// on its first and last points.
		PiecewisePolynomialFunction second = f.derivative().derivative();
		assertEquals(0.0, second.evaluate(0.0), 1e-12);
		assertEquals(0.0, second.evaluate(3.0), 1e-12);
		assertThrows(OutOfRangeException.class, () -> f.evaluate(3.5));
	}

	@Test
	void rejectsTooFewOrUnorderedPoints() {
		NaturalSplineInterpolator i = new NaturalSplineInterpolator();
		// Two points are too few, three x values with two y values mismatch, and x values that do
		// not increase are refused.
		assertThrows(TooSmallException.class, () -> i.interpolate(new double[] { 0, 1 }, new double[] { 0, 1 }));
		assertThrows(DimensionMismatchException.class, () -> i.interpolate(new double[] { 0, 1, 2 }, new double[] { 0, 1 }));
		assertThrows(IllegalArgumentException.class, () -> i.interpolate(new double[] { 0, 2, 1 }, new double[] { 0, 1, 2 }));
	}

	@Test
	void linearInterpolatorJoinsThePoints() throws Exception {
		PiecewisePolynomialFunction f = new SplineInterpolator().interpolate(new double[] { 0, 2, 3 }, new double[] { 1, 5, 2 });
		// The line from (0, 1) to (2, 5) is 3 at x = 1; the line from (2, 5) to (3, 2) is 3.5 at x
		// = 2.5.
		assertEquals(3.0, f.evaluate(1.0), 1e-12);
		assertEquals(3.5, f.evaluate(2.5), 1e-12);
		assertThrows(IllegalArgumentException.class,
				() -> new SplineInterpolator().interpolate(new double[] { 2, 0, 3 }, new double[] { 5, 1, 2 }));
	}
}
