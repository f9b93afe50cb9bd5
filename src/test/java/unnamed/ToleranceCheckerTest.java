/*
 * Checks that ToleranceChecker accepts two points only when every value is within the relative
 * bound of its size or within the absolute bound.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ToleranceCheckerTest {

	@Test
	void relativeOrAbsoluteToleranceOnEveryValue() {
		ToleranceChecker c = new ToleranceChecker(1e-3, 1e-6);
		double[] p = { 0 };
		// 0.5 is below 1e-3 of 1000 and 5e-7 is below 1e-6, so this passes. A difference of 2 or
		// of 2e-6 exceeds both bounds.
		assertTrue(c.withinTolerance(1, new VectorPoint(p, new double[] { 1000, 0 }), new VectorPoint(p, new double[] { 1000.5, 5e-7 })));
		assertFalse(c.withinTolerance(1, new VectorPoint(p, new double[] { 1000, 0 }), new VectorPoint(p, new double[] { 1002, 0 })));
		assertFalse(c.withinTolerance(1, new VectorPoint(p, new double[] { 1, 0 }), new VectorPoint(p, new double[] { 1, 2e-6 })));
	}
}
