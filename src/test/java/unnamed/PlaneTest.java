package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PlaneTest {

	@Test
	void distanceToAPointDoesNotDependOnTheNormalsLength() {
		// the plane y = 1, its normal given with length 2
		Plane plane = new Plane(new Point3D(0, 1, 0), new Point3D(0, 2, 0));
		// The point lies 4 - 1 = 3 above the plane; a normal left at length 2 would give 6.
		assertEquals(3f, plane.distanceTo(new Point3D(5, 4, -2)), 1e-5f);
	}

	@Test
	void reflectLeavesThePlanesNormalAsItWas() {
		Plane plane = new Plane(new Point3D(0, 0, 0), new Point3D(0, 1, 0));
		// a point above the plane goes down along the normal to its foot on the plane
		assertEquals(0f, plane.reflect(new Point3D(2, 3, 1)).distance(new Point3D(2, 0, 1)), 1e-5f);
		// The normal must come out of reflect unscaled and unchanged.
		assertEquals(1f, plane.normal.y, 0f);
	}
}
