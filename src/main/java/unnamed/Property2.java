package unnamed;

/**
 * Marker of the probability distributions and of their parameter views.
 */
public interface Property2 {
}
