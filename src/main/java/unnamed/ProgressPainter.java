package unnamed;

/**
 * Tests rays in the plane against a shape.
 */
public interface ProgressPainter {

    /** Whether the ray hits the shape; the details are in getResult(). */
    boolean intersect(Transform3 ray);

    /** What the last test found. */
    HitResult getResult();
}
