package unnamed;

/**
 * A real vector that can be added to and read by index, as the estimators build their normal
 * equations with it.
 */
public interface NumericVector extends Matrix3 {

    /** The sum with the vector. */
    NumericVector add(ArrayRealVector v);

    /** The element at the index. */
    double getEntry(int index);
}
