/*
 * Maps one point to a matrix of doubles, or refuses with FilterException or
 * IllegalArgumentException.
 */
package unnamed;

public interface MatrixTransform {
	double[][] evaluate(double[] inputPoint)
			throws FilterException, IllegalArgumentException;
}
