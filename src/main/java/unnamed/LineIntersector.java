package unnamed;

public class LineIntersector implements ScrollArrowPainter {

	public boolean intersectsWith(Edge b) {
		Point3D crossProduct = source.start.cross(b.start);
		Point3D whitened = source.offset(b);
		float absX = MathUtil2.absFloat(crossProduct.x);
		float absY = MathUtil2.absFloat(crossProduct.y);
		float absZ = MathUtil2.absFloat(crossProduct.z);
		float u;
		if (absZ > absX && absZ > absY) {
			u = (whitened.x * b.start.y - whitened.y * b.start.x) / crossProduct.z;
		} else if (absX > absY) {
			u = (whitened.y * b.start.z - whitened.z * b.start.y) / crossProduct.x;
		} else {
			u = (whitened.z * b.start.x - whitened.x * b.start.z) / crossProduct.y;
		}
		result.intersects = (u <= 1.1920929e-07F && !Float.isInfinite(u));
		result.distance = source.pointAt(-u);
		return result.intersects;
	}

	public IntersectionResult result() {
		return result;
	}

	private IntersectionResult result;

	public LineIntersector(Edge a) {
		source = a;
		result = new IntersectionResult();
	}
	
	public Edge source;

}
