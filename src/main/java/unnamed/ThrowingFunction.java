package unnamed;

/**
 * Marker of a distribution whose values are of type T.
 */
public interface ThrowingFunction<T> {
}
