/*
 * Exposes a fit's value, Jacobian, lower and upper bounds, and start point.
 */
package unnamed;

public interface FitResult {

	double getValue();

	double[][] getJacobian();

	double[] getLowerBounds();

	double[] getUpperBounds();

	double[] getStartPoint();

}
