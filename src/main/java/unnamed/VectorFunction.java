/*
 * Maps a point given as a double array to a double array result.
 */
package unnamed;

public interface VectorFunction {

    double[] apply(double[] point);

}
