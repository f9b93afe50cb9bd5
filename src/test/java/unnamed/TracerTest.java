/*
 * Checks that Tracer finds where a ray first meets the sphere at (0, 0, 5) with radius 1 and
 * returns the reflected ray from that point, or null when the ray misses.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class TracerTest {

	static final float EPS = 1e-5f;

	@Test
	void reflectsARayOffTheSphere() {
		Tracer tracer = new Tracer(new Point3D(0, 0, 5), 1);
		Ray out = tracer.trace(new Ray(new Point3D(0.5f, 0, 0), new Point3D(0, 0, 1)));
		// At x = 0.5 the ray meets the sphere where 0.25 + (z - 5)^2 = 1, and the nearer root is z
		// = 5 - sqrt(0.75).
		float z = 5 - (float) Math.sqrt(0.75);
		assertEquals(z, tracer.getHit().distance, EPS);
		assertEquals(0.5f, out.x, EPS);
		assertEquals(z, out.z, EPS);
		// the mirror image of the incoming direction in the surface normal (0.5, 0, -0.866)
		assertEquals((float) Math.sqrt(0.75), out.direction.x, EPS);
		assertEquals(0f, out.direction.y, EPS);
		assertEquals(-0.5f, out.direction.z, EPS);
	}

	@Test
	void sendsAHeadOnRayStraightBackAndMissesBesideTheSphere() {
		Tracer tracer = new Tracer(new Point3D(0, 0, 5), 1);
		Ray back = tracer.trace(new Ray(new Point3D(), new Point3D(0, 0, 1)));
		// Along the axis the hit is at z = 4, and the direction is reversed to -1.
		assertEquals(4f, back.z, EPS);
		assertEquals(-1f, back.direction.z, EPS);
		// At x = 2 the ray passes outside the radius of 1.
		assertNull(tracer.trace(new Ray(new Point3D(2, 0, 0), new Point3D(0, 0, 1))));
	}
}
