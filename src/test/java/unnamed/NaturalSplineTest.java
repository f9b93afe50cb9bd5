/*
 * Builds a spline through four zigzag points with addPoint and checks sampleSegments,
 * computeArcLength and sample. The curve passes through each point and turns smoothly where pieces
 * meet. sample spaces its points by arc length and ends on the last point.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class NaturalSplineTest {

	private static NaturalSpline zigzag() {
		return new NaturalSpline().addPoint(0, 0, 0).addPoint(1, 1, 0).addPoint(2, 0, 0).addPoint(3, 1, 0);
	}

	@Test
	void curvePassesThroughItsPointsSmoothly() {
		NaturalSpline spline = zigzag();
		List<Point3D> s = spline.sampleSegments(64);
		// 64 samples for each of three pieces, plus the closing point, make 193; sample 64k is
		// input point k.
		assertEquals(3 * 64 + 1, s.size());
		assertEquals(new Point3D(1, 1, 0), s.get(64));
		assertEquals(new Point3D(2, 0, 0), s.get(128));
		assertEquals(new Point3D(3, 1, 0), s.get(192));
		// the direction does not jump where two pieces meet
		Point3D before = s.get(64).minus(s.get(63)).normalize();
		Point3D after = s.get(65).minus(s.get(64)).normalize();
		assertTrue(before.dot(after) > 0.99f);
		float length = spline.computeArcLength();
		// Each straight leg is √2 long, so 3√2 ≈ 4.24 is the least possible length; the curve
		// bulges past that but stays under 5.
		assertTrue(length > 3 * (float) Math.sqrt(2) && length < 5f);
	}

	@Test
	void sampleSpacesPointsByArcLength() {
		NaturalSpline spline = zigzag();
		List<Point3D> pts = spline.sample(0.25f);
		for (int i = 1; i < pts.size() - 1; i++) {
			// The loop stops before the last point, so the final gap, which may be shorter, is not
			// checked.
			assertEquals(0.25f, pts.get(i).distance(pts.get(i - 1)), 0.02f);
		}
		assertEquals(new Point3D(3, 1, 0), pts.get(pts.size() - 1));
	}
}
