/*
 * Casts a ray at a unit circle centred on the origin, checks the distance, point and normal of the
 * nearest hit, and checks that a ray passing above misses.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RayIntersectorTest {

    @Test
    void findsTheNearHitOfARayOnACircle() {
        RayIntersector test = new RayIntersector(new Circle(new Vector2f(0, 0), 1));
        // From (-5, 0) heading along +x, the ray meets the circle at x = -1, 4 units away, where
        // the outward normal points to -x.
        assertTrue(test.intersect(new Transform3(-5, 0, new Vector2f(1, 0))));
        HitResult hit = test.getResult();
        assertEquals(4f, hit.distance, 1e-6);
        assertEquals(-1f, hit.point.x, 1e-6);
        assertEquals(0f, hit.point.y, 1e-6);
        assertEquals(-1f, hit.normal.x, 1e-6);

        // At y = 2 the ray passes above a circle of radius 1.
        assertFalse(test.intersect(new Transform3(-5, 2, new Vector2f(1, 0))));
        assertFalse(test.getResult().hit);
    }
}
