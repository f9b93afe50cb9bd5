package unnamed;

/**
 * An intersection test between a shape and a ray or line; each kind names its
 * test and result after what it tests.
 */
public interface ScrollArrowPainter {
}
