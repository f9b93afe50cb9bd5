/*
 * Checks Vec3's static products, distances and angle, including angles close to 0 and to pi, and
 * that a zero vector can't be normalized or measured.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class Vec3Test {

	@Test
	void crossProductAnglesAndDistances() {
		Vec3 a = new Vec3(1, 2, 3);
		Vec3 b = new Vec3(4, 5, 6);
		// (2*6 - 3*5, 3*4 - 1*6, 1*5 - 2*4) is (-3, 6, -3), and the dot product is 4 + 10 + 18 =
		// 32.
		assertEquals(new Vec3(-3, 6, -3), Vec3.cross(a, b));
		assertEquals(32.0, Vec3.dot(a, b), 0);
		// Each coordinate differs by 3, so the Euclidean distance is sqrt(27) and the Manhattan
		// distance is 9.
		assertEquals(Math.sqrt(27), Vec3.distance(a, b), 1e-12);
		assertEquals(9.0, Vec3.manhattanDistance(a, b), 0);
		assertEquals(Math.PI / 2, Vec3.angle(Vec3.UNIT_X, Vec3.UNIT_Y), 1e-12);
		// nearly parallel vectors take the cross-product branch: angle 1e-3
		assertEquals(1e-3, Vec3.angle(Vec3.UNIT_X, new Vec3(Math.cos(1e-3), Math.sin(1e-3), 0)), 1e-12);
		// Near pi the result stays accurate as well, here pi minus 1e-3.
		assertEquals(Math.PI - 1e-3, Vec3.angle(Vec3.UNIT_X, new Vec3(-Math.cos(1e-3), Math.sin(1e-3), 0)), 1e-12);
		assertEquals(0.0, Vec3.dot(a, a.perpendicular()), 1e-12);
	}

	@Test
	void zeroVectorsHaveNoDirection() {
		assertThrows(IllegalArgumentException.class, () -> Vec3.ZERO.normalize());
		assertThrows(IllegalArgumentException.class, () -> Vec3.angle(Vec3.ZERO, Vec3.UNIT_X));
	}
}
