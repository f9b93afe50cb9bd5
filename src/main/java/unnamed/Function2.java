package unnamed;

/**
 * Marker of the real functions with parameters that curve fitters fit.
 */
public interface Function2 {
}
