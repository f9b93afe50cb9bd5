/*
 * Reads and writes a success probability and a success count; both setters are deprecated.
 */
package unnamed;

public interface DoubleAccessor2 extends Property2{
	double getProbabilityOfSuccess();
	int getNumberOfSuccesses();
	@Deprecated
	void setNumberOfSuccesses(int count);
	@Deprecated
	void setProbabilityOfSuccess(double val);
}
