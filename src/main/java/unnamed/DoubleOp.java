package unnamed;

/**
 * Marker of the real functions and distributions of one real variable.
 */
public interface DoubleOp {
}
