package unnamed;

/**
 * Marker of the estimators a window accumulator reports to.
 */
public interface Estimator {
}
