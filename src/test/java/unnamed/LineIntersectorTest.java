/*
 * Checks LineIntersector. It holds one ray and tests whether another line crosses it ahead of its
 * origin. After a hit, result().distance holds the crossing point.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LineIntersectorTest {

	/**
	 * Rays lie in the xy plane, with z set to 0.
	 */
	static Ray ray(float x, float y, float dx, float dy) {
		return new Ray(new Point3D(x, y, 0), new Point3D(dx, dy, 0));
	}

	@Test
	void findsWhereAnotherLineCrossesAheadOfTheOrigin() {
		LineIntersector test = new LineIntersector(ray(0, 0, 1, 0));
		// The vertical line at x = 2 meets the x axis at (2, 0).
		assertTrue(test.intersectsWith(ray(2, -1, 0, 1)));
		Point3D at = test.result().distance;
		assertEquals(2f, at.x, 1e-6f);
		assertEquals(0f, at.y, 1e-6f);
	}

	@Test
	void refusesACrossingBehindTheOriginAndParallelLines() {
		LineIntersector test = new LineIntersector(ray(0, 0, 1, 0));
		// The crossing at x = -2 lies behind the origin, so it is refused.
		assertFalse(test.intersectsWith(ray(-2, -1, 0, 1)));
		// A line parallel to the x axis at y = 1 never meets it.
		assertFalse(test.intersectsWith(ray(0, 1, 1, 0)));
	}
}
