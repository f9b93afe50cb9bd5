/*
 * Exposes upper and lower double limits of a parameter, with deprecated setters.
 */
package unnamed;

public interface LimitRange extends ParameterBase {
	double getUpperLimit();
	double getLowerLimit();
	@Deprecated
	void setUpperLimit(double v);
	@Deprecated
	void setLowerLimit(double v);
}
