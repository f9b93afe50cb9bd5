package unnamed;

/**
 * Marker of the continuous probability distributions.
 */
public interface NumericFunction {
}
