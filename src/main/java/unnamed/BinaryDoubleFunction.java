/*
 * Combines two double inputs into a single double result, with no checked exceptions declared.
 */
package unnamed;

public interface BinaryDoubleFunction {
    double apply(double value1, double value2) ;
}
