/*
 * Extends OdeSystem with a count, an evaluate call that fills the given arrays and may throw
 * FormattedException3, and getDimension.
 */
package unnamed;

@Deprecated
public interface CountableSolver extends OdeSystem {

    int getCount();

    void evaluate(double t, double[] y, double[] yDiff, double[][] gDiff, double[][] gOut) throws FormattedException3;

    /** Same as dimension(). */
    default int getDimension() {
        return dimension();
    }
}
