/*
 * Checks the point tests of CircleTarget, ProximityCheck and CircleHitShape, and the Mode each one
 * reports. Each shape is tried with a point inside and with points just outside, moved along
 * different axes.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HitShapeTest {

	@Test
	void circleTargetHitsWithinItsRadiusAndDepth() {
		CircleTarget target = new CircleTarget(new Point3D(10, 10, 0), 2f, 1f);
		// (11, 11) is about 1.41 from the centre in x-y, within radius 2, with z 0.4. x = 12.5 is
		// 2.5 away and fails. z 0.6 fails even on the centre.
		assertTrue(target.isHit(new Point3D(11, 11, 0.4f)));
		assertFalse(target.isHit(new Point3D(12.5f, 10, 0)));
		assertFalse(target.isHit(new Point3D(10, 10, 0.6f)));
		assertEquals(Mode.CIRCLE, target.getType());
	}

	@Test
	void proximityCheckComparesPlaneDistanceAndTime() {
		ProximityCheck check = new ProximityCheck(new Point3D(0, 0, 100), 5f, 10f);
		// (3, 3) is about 4.24 from the axis, within 5. z 104 is 4 from 100 and passes, while 106
		// is 6 away and fails. (4, 4) is about 5.66 away and fails.
		assertTrue(check.isHit(new Point3D(3, 3, 104)));
		assertFalse(check.isHit(new Point3D(3, 3, 106)));
		assertFalse(check.isHit(new Point3D(4, 4, 100)));
		assertEquals(Mode.PROXIMITY, check.getType());
	}

	@Test
	void circleShapeTestsAroundItsAxis() {
		CircleHitShape shape = new CircleHitShape(new Point3D(0, 0, 0), 1f, 4f);
		// x 0.4 passes and 0.6 fails, and y 2 fails at x 0, so the shape is bounded in both
		// directions.
		assertTrue(shape.containsPoint(new Point3D(0.4f, 1, 1)));
		assertFalse(shape.containsPoint(new Point3D(0.6f, 0, 0)));
		assertFalse(shape.containsPoint(new Point3D(0, 2, 1)));
		assertEquals(Mode.DEFAULT, shape.getHandleType());
	}
}
