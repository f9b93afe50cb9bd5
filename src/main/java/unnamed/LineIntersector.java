/*
 * Tests another ray b against the stored source ray. The outcome goes into a single
 * IntersectionResult that every call overwrites. The parameter u is derived from the cross product
 * of the two directions and from source.offset(b), and source.pointAt(-u) is stored as the
 * result's distance.
 */
package unnamed;

public class LineIntersector implements ScrollArrowPainter {

	public boolean intersectsWith(Ray b) {
		Point3D crossProduct = source.direction.cross(b.direction);
		Point3D whitened = source.offset(b);
		float absX = MathUtil2.absFloat(crossProduct.x);
		float absY = MathUtil2.absFloat(crossProduct.y);
		float absZ = MathUtil2.absFloat(crossProduct.z);
		float u;
		// The division uses the largest-magnitude component of the cross product, avoiding the
		// smaller and possibly near-zero components. Parallel directions make the cross product
		// zero, and u then becomes infinite or NaN.
		if (absZ > absX && absZ > absY) {
			u = (whitened.x * b.direction.y - whitened.y * b.direction.x) / crossProduct.z;
		} else if (absX > absY) {
			u = (whitened.y * b.direction.z - whitened.z * b.direction.y) / crossProduct.x;
		} else {
			u = (whitened.z * b.direction.x - whitened.x * b.direction.z) / crossProduct.y;
		}
		// 1.1920929e-07 is the float machine epsilon. A NaN u fails this test as well, because
		// every comparison with NaN is false.
		result.intersects = (u <= 1.1920929e-07F && !Float.isInfinite(u));
		result.distance = source.pointAt(-u);
		return result.intersects;
	}

	public IntersectionResult result() {
		return result;
	}

	private IntersectionResult result;

	public LineIntersector(Ray a) {
		source = a;
		result = new IntersectionResult();
	}
	
	public Ray source;

}
