package unnamed;

/**
 * Tests rays in the plane against a shape.
 */
public interface ProgressPainter {
}
