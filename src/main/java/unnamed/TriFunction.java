/*
 * A function of three doubles whose evaluation may throw FilterException.
 */
package unnamed;

public interface TriFunction {
	double apply(double x, double y, double z) throws FilterException;
}
