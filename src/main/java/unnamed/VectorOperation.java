/*
 * Declares a binary operation that combines two double arrays into a result array.
 */
package unnamed;

public interface VectorOperation {

    double[] apply(double[] left,double[] right) throws FilterException, IllegalArgumentException;
}
