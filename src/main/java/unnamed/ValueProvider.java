package unnamed;

// Provides two values of type T
public interface ValueProvider<T> {
    T getPrimary();

    T getSecondary();

    /** The first value: the zero of a field. */
    default T getZero() {
        return getPrimary();
    }

    /** Same as {@link #getZero()}. */
    default T zero() {
        return getPrimary();
    }
}
