package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class DelaunayTriangulationTest {

    @Test
    void insertedPointsSplitTheSuperTriangle() {
        DelaunayTriangulation d = new DelaunayTriangulation(1000);
        d.addPoints(Arrays.asList(new Vector2f(0, 0), new Vector2f(10, 0), new Vector2f(0, 10), new Vector2f(10, 9)));
        // n points inside the enclosing triangle give 2n + 1 triangles
        assertEquals(9, d.getTriangles().size());
        // one Voronoi cell for each point; the corners of the enclosing triangle get none
        assertEquals(4, d.buildPolygons().size());
        // a point already there changes nothing
        d.addPoint(new Vector2f(10, 0));
        assertEquals(9, d.getTriangles().size());
    }

    @Test
    void aPointInsideACircumcircleFlipsTheSharedEdge() {
        DelaunayTriangulation d = new DelaunayTriangulation(1000);
        Vector2f a = new Vector2f(-3, 0), b = new Vector2f(3, 0), c = new Vector2f(0, 1), e = new Vector2f(0, -1);
        d.addPoints(Arrays.asList(a, b, c, e));
        // the circle through a, b and c (centre (0, -4), radius 5) holds e: the edge is c-e, not a-b
        boolean ab = false, ce = false;
        // An edge exists when one triangle holds both of its ends.
        for (Triangle t : d.getTriangles()) {
            List<Vector2f> v = Arrays.asList(t.vertexA, t.vertexB, t.vertexC);
            ab |= v.contains(a) && v.contains(b);
            ce |= v.contains(c) && v.contains(e);
        }
        // e lies 3 from the centre, inside the radius of 5, so a-b must flip to c-e.
        assertFalse(ab);
        assertTrue(ce);
    }
}
