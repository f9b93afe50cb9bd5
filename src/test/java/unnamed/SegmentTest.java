/*
 * Checks the segment geometry. intersect gives the closest points of two lines as a point, a
 * connecting segment and each line's parameter, or NONE for parallel lines. closestPointTo clamps
 * to the segment's ends, and expandBy pushes the ends outward.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class SegmentTest {

	@Test
	void crossingLinesMeetInOnePoint() {
		Segment a = new Segment(new Point3D(0, 0, 0), new Point3D(4, 0, 0));
		Segment b = new Segment(new Point3D(1, -2, 0), new Point3D(1, 2, 0));
		Coordinate c = a.intersect(b);
		assertEquals(IntersectionKind.POINT, c.getKind());
		assertEquals(0f, c.getPoint().distance(new Point3D(1, 0, 0)), 1e-5f);
		// Lines that truly meet give a connecting segment of zero length.
		assertEquals(0f, c.getSegment().length(), 1e-5f);
	}

	@Test
	void skewLinesGiveTheShortestSegmentAndParallelLinesNone() {
		Segment a = new Segment(new Point3D(0, 0, 0), new Point3D(4, 0, 0));
		Segment b = new Segment(new Point3D(2, -1, 3), new Point3D(2, 1, 3));
		Coordinate c = a.intersect(b);
		// b runs along y at height z 3, so the gap is 3 and a's closest point is (2, 0, 0).
		assertEquals(3f, c.getSegment().length(), 1e-5f);
		assertEquals(0f, c.getPoint().distance(new Point3D(2, 0, 0)), 1e-5f);
		// A parallel line has no single closest pair, so the result carries no point.
		Coordinate none = a.intersect(new Segment(new Point3D(0, 1, 0), new Point3D(4, 1, 0)));
		assertEquals(IntersectionKind.NONE, none.getKind());
		assertNull(none.getPoint());
	}

	@Test
	void closestPointIsClampedToTheEnds() {
		Segment a = new Segment(new Point3D(0, 0, 0), new Point3D(2, 0, 0));
		// (1, 5) projects inside the segment; (9, 1) and (-3, 1) fall beyond an end and clamp to
		// it.
		assertEquals(new Point3D(1, 0, 0), a.closestPointTo(new Point3D(1, 5, 0)));
		assertEquals(new Point3D(2, 0, 0), a.closestPointTo(new Point3D(9, 1, 0)));
		assertEquals(new Point3D(0, 0, 0), a.closestPointTo(new Point3D(-3, 1, 0)));
	}

	@Test
	void lineParametersRunFromEachSegmentsStartToItsEnd() {
		Segment a = new Segment(new Point3D(0, 0, 0), new Point3D(2, 0, 0));
		Segment b = new Segment(new Point3D(1, -1, 1), new Point3D(1, 3, 1));
		// closest points (1, 0, 0) and (1, 0, 1): half way along a, a quarter of the way along b
		Coordinate c = a.intersect(b);
		assertEquals(0.5f, c.getS(), 1e-5f);
		assertEquals(0.25f, c.getT(), 1e-5f);
	}

	@Test
	void expandingMovesEachEndByTheFade() {
		// Only the second argument is nonzero here; it moves each end 0.5 away from the other.
		Segment s = new Segment(new Point3D(0, 0, 0), new Point3D(2, 0, 0)).expandBy(0f, 0.5f, null);
		assertEquals(-0.5f, s.start.x, 1e-6f);
		assertEquals(2.5f, s.end.x, 1e-6f);
	}
}
