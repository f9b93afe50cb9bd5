package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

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
}
