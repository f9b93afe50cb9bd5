/*
 * Joins DoubleFunction and ThrowingFunction<Double> with accessors for a double.
 */
package unnamed;

public interface DoubleHolder extends DoubleFunction, ThrowingFunction<Double> {

	public double getValue();

	@Deprecated
	public void setValue(double v);

	public double convert(Double v);

}
