/*
 * Checks that PolygonClipper cuts a polygon down to the part inside a rectangle.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PolygonClipperTest {

    @Test
    void clipsAPolygonToTheRectangle() {
        PolygonShape square = new PolygonShape(new Vector2f(-5, -5), new Vector2f(5, -5), new Vector2f(5, 5),
                new Vector2f(-5, 5));
        // Only the quarter of the square from (0, 0) to (5, 5) lies in the rectangle, a 5 x 5
        // region of area 25.
        PolygonShape clipped = new PolygonClipper(new Rect(0, 0, 10, 10)).apply(square);
        assertEquals(4, clipped.vertexCount());
        assertEquals(25f, Math.abs(clipped.signedArea()), 1e-4);
        for (Vector2f v : clipped.vertices) {
            assertEquals(true, v.x >= 0 && v.x <= 5 && v.y >= 0 && v.y <= 5, v.toString());
        }
    }
}
