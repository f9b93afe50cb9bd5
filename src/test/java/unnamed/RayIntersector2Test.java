package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RayIntersector2Test {

	static final float EPS = 1e-5f;

	// in the plane z = 5, its front (normal 0, 0, -1) facing the origin
	static Triangle2 facingTheOrigin() {
		return new Triangle2(new Point3D(0, 0, 5), new Point3D(1, 0, 5), new Point3D(0, 1, 5));
	}

	@Test
	void findsWhereARayMeetsTheFrontOfTheTrianglesPlane() {
		RayIntersector2 test = new RayIntersector2(facingTheOrigin());
		// The direction has length 2, yet the distance is 5: it is measured in the units of the
		// scene, not in multiples of the direction.
		assertTrue(test.intersects(new Ray(new Point3D(0.2f, 0.3f, 0), new Point3D(0, 0, 2))));
		TabMarker hit = test.getResult();
		assertEquals(5f, hit.distance, EPS);
		assertEquals(0.2f, hit.point.x, EPS);
		assertEquals(0.3f, hit.point.y, EPS);
		assertEquals(5f, hit.point.z, EPS);
		// The normal is the front of the triangle, pointing back towards the ray's origin.
		assertEquals(-1f, hit.normal.z, EPS);
		assertEquals(5f, hit.weight, EPS);
	}

	@Test
	void missesThePlaneBehindTheRayAndTheBackOfTheTriangle() {
		RayIntersector2 test = new RayIntersector2(facingTheOrigin());
		// the plane lies behind a ray starting at z = 10 and going on up
		assertFalse(test.intersects(new Ray(new Point3D(0, 0, 10), new Point3D(0, 0, 1))));
		// a ray coming down from above sees the back of the triangle
		assertFalse(test.intersects(new Ray(new Point3D(0, 0, 10), new Point3D(0, 0, -1))));
		// After a miss, the result reports nothing found.
		assertFalse(test.getResult().found);
	}
}
