package unnamed;

// Provides two values of type T
public interface ValueProvider<T> {
    T getPrimary();

    T getSecondary();
}
