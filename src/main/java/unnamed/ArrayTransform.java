/*
 * Maps one double array to another and may reject the input by throwing.
 */
package unnamed;

public interface ArrayTransform {
	double[] transform(double[] input) throws FilterException,
			IllegalArgumentException;
}
