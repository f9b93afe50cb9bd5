package unnamed;

/**
 * Gives read and write access to a single double value through a get and a set method.
 */
public interface DoubleAccessor {

	void setValue(double value);

	double getValue();
}
