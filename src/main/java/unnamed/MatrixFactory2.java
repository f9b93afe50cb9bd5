/*
 * Builds a two-dimensional double array from one depth value, and may fail with FilterException.
 */
package unnamed;

public interface MatrixFactory2 {
    double[][] create(double depth) throws FilterException;
}
