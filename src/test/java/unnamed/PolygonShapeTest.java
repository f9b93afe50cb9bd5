/*
 * Checks PolygonShape's point hit test on a concave L shape, and its perimeter.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PolygonShapeTest {

	@Test
	void hitTestCountsEdgeCrossingsSoTheNotchOfAnLIsOutside() {
		// an L: the 4 x 4 square without its upper right 2 x 2 quarter
		PolygonShape l = new PolygonShape(new Vector2f(0, 0), new Vector2f(4, 0), new Vector2f(4, 2),
				new Vector2f(2, 2), new Vector2f(2, 4), new Vector2f(0, 4));
		assertTrue(l.containsPoint(new Vector2f(1, 1)));
		assertTrue(l.containsPoint(new Vector2f(3, 1)));
		assertTrue(l.containsPoint(new Vector2f(1, 3)));
		// (3, 3) lies in the missing quarter, inside the bounding square yet outside the shape.
		assertFalse(l.containsPoint(new Vector2f(3, 3)));
		assertFalse(l.containsPoint(new Vector2f(5, 1)));
		assertFalse(l.containsPoint(new Vector2f(-1, 1)));
		// Edges 4, 2, 2, 2, 2 and 4 add up to 16.
		assertEquals(16f, l.perimeter(), 1e-5f);
	}
}
