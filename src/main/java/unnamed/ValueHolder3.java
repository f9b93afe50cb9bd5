/*
 * Function with a double value that can be read and, through a deprecated setter, written.
 */
package unnamed;

public interface ValueHolder3 extends DoubleFunction {
	double getValue();

	@Deprecated
	void setValue(double value);
}
