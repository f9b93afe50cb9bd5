package unnamed;

/**
 * The result of a line test: whether the line meets the other one ahead of its origin, and the
 * point where it does.
 */
public class IntersectionResult {
	public boolean intersects;
	/**
	 * Both fields are public and start as false and null.
	 */
	public Point3D distance;
}
