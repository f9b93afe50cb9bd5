/*
 * Tests the super-ellipsoid surface: exponents of 1 put every sampled point on the unit sphere,
 * near-zero exponents push a diagonal point out to the corner of the unit cube, and a resolution
 * of 16 gives 8 rings and 16 slices.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SuperEllipsoidTest {

    @Test
    void exponentsOfOneGiveTheUnitSphere() {
        ParametricSurface sphere = new SuperEllipsoid(1, 1);
        Point3D p = new Point3D();
        for (float u = 0; u < 3.1f; u += 0.5f) {
            for (float v = 0; v < 6.2f; v += 0.7f) {
                // The sampled grid stays inside u in [0, pi) and v in [0, 2 pi).
                assertEquals(1f, sphere.evaluate(p, u, v).length(), 1e-5);
            }
        }
        // half as many rings as slices: u covers half a turn, v a full one
        assertEquals(8, sphere.getRings(16));
        assertEquals(16, sphere.getSlices(16));
    }

    @Test
    void smallExponentsSquareTheShape() {
        // u = pi/2 + pi/4 and v = pi/4 lie off every axis, so near-zero exponents put each
        // coordinate at a magnitude of about 1.
        Point3D corner = new SuperEllipsoid(0.01f, 0.01f).evaluate(new Point3D(), 1.5707964f + 0.7853982f, 0.7853982f);
        assertEquals(1f, Math.abs(corner.x), 0.05f);
        assertEquals(1f, Math.abs(corner.y), 0.05f);
        assertEquals(1f, Math.abs(corner.z), 0.05f);
    }
}
