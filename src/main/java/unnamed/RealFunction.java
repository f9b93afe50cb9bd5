package unnamed;

/**
 * Base for functions of one real number that name their rule {@code value}.
 */
public abstract class RealFunction extends DoubleFunction2 {

	/**
	 * Final, so apply and value always agree; subclasses define value only.
	 */
	public final double apply(double x) {
		return value(x);
	}

	public abstract double value(double x);
}
