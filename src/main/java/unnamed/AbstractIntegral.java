/*
 * Base for serializable integrals: subclasses supply cumulativeValue, and integrate returns the
 * difference of its values at the two limits.
 */
package unnamed;

import java.io.Serializable;

public abstract class AbstractIntegral implements DoubleOp, Serializable {

	private static final long serialVersionUID = -38038050983108802L;

	/** The integral from the lowest value up to x. */
	public abstract double cumulativeValue(double x) throws FormattedException;

	public double integrate(final double lowerLimit, final double upperLimit) throws FormattedException {
		// Equal limits are allowed and give a difference of 0; a lower limit above the upper one
		// throws.
		if (lowerLimit > upperLimit) {
			throw LocalizedException2.create(ErrorMessages4.LOWER_BOUND_EXCEEDS_UPPER, lowerLimit, upperLimit);
		} else {
			return cumulativeValue(upperLimit) - cumulativeValue(lowerLimit);
		}
	}

}
