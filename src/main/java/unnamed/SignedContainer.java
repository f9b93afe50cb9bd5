/*
 * Declares a generic solver contract over Arithmetic2 elements: a validity check, snapshot and
 * restore of a Matrix2, and solving for an array or a Vector2.
 */
package unnamed;

public interface SignedContainer<T extends Arithmetic2<T>> {
    boolean isValid();
    
    Matrix2<T> snapshot() throws MathException;
    
    Matrix2<T> restore(final Matrix2<T> p0) throws IllegalArgumentException, MathException;
    
    T[] solveArray(final T[] p0) throws IllegalArgumentException, MathException;
    
    Vector2<T> solveVector(final Vector2<T> p0) throws IllegalArgumentException, MathException;
}
