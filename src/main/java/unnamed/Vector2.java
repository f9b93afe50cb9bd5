package unnamed;

/**
 * A vector of field elements. The operations give new vectors, except those named InPlace, set
 * and fill.
 *
 * @param <T> the type of the elements
 */
public interface Vector2<T extends Arithmetic2<T>> {

    /**
     * Mutates this vector, like fill and the InPlace methods; every other operation leaves it
     * unchanged and returns a new vector.
     */
    void set(int idx, T value);

    Vector2<T> multiplyElementwise(T[] vec) throws IllegalArgumentException;

    Vector2<T> add(Vector2<T> vec) throws IllegalArgumentException;

    /**
     * Changes this vector itself; scale gives a new vector instead.
     */
    Vector2<T> scaleInPlace(T scale);

    Vector2<T> append(T element);

    T[] toArray();

    T dotProduct(T[] vec) throws IllegalArgumentException;

    Vector2<T> multiplyAllInPlace(T factor);

    Vector2<T> multiply(Vector2<T> vec) throws IllegalArgumentException;

    Vector2<T> addArray(T[] v2) throws IllegalArgumentException;

    Vector2<T> scale(T scale);

    Vector2<T> addOrConcat(Vector2<T> other);

    T dotProductVector(Vector2<T> vec) throws IllegalArgumentException;

    Vector2<T> normSquared(Vector2<T> vec);

    Vector2<T> normalizeInPlace();

    Vector2<T> addScalar(T scale);

    Vector2<T> multiplyArrayForm(T[] scale) throws IllegalArgumentException;

    /**
     * getEntry forwards here, so both throw the same exception for the same index.
     */
    T get(int idx) throws IndexOutOfRangeException;

    Vector2<T> multiplyScalar(T value);

    Vector2<T> subtractScalar(T value);

    Vector2<T> addOther(Vector2<T> other);

    /**
     * Changes this vector itself; addScalar gives a new vector instead.
     */
    Vector2<T> addScalarInPlace(T scale);

    Vector2<T> wrap(T[] elements);

    Vector2<T> duplicate();

    void fill(T value);

    /**
     * Changes this vector itself; multiplyScalar gives a new vector instead.
     */
    Vector2<T> multiplyScalarInPlace(T multiplier);

    Vector2<T> transform();

    Vector2<T> subvector(int start, int length);

    Vector2<T> multiplyOther(Vector2<T> other) throws IllegalArgumentException;

    /** Number of elements. */
    int size();

    /** The field of the elements. */
    ValueProvider<T> getField();

    /** Same as {@link #size()}. */
    default int getDimension() {
        return size();
    }

    /** Same as {@link #get(int)}. */
    default T getEntry(int idx) throws IndexOutOfRangeException {
        return get(idx);
    }
}
