/*
 * Property that yields a double value, both the current one and one per iteration, where the
 * per-iteration lookup may fail with FormattedException.
 */
package unnamed;

public interface ScalarSeries extends Property2 {

	public abstract double getValueAt(int iteration) throws FormattedException;

	public abstract double getValue();

	@Deprecated
	public abstract void setValue(double newValue);

}
