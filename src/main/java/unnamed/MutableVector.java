/*
 * Adds in-place fill, clear and copy operations to the readable vector and distribution contracts,
 * along with norm and size queries.
 */
package unnamed;

/**
* Mutable interface for an N-dimensional vector.
*/
public interface MutableVector extends ReadableVector, Distribution {
    void fill(double s);
    void clear();
    void copyFrom(double[] poll);
    void copyRange(double[] poll, int a_start, int len);
    MutableVector copy();
    double norm();
    long size();
}
