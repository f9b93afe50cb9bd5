/*
 * Numeric function that maps one double to another and can throw FormattedException.
 */
package unnamed;

public interface DoubleFunction extends NumericFunction {

    double apply(final double value) throws FormattedException;
}
