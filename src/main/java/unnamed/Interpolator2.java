package unnamed;

/**
 * Marker of the classes that build an interpolating function from sample points.
 */
public interface Interpolator2 {
}
