package unnamed;

/**
 * A binary operation on doubles.
 */
public abstract class DoubleOperation {
	public abstract double subtract(double minuend, double subtrahend);
}
