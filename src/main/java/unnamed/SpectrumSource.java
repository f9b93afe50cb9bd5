/*
 * Supplies a scale, solver settings, and primary and secondary curves.
 */
package unnamed;

public interface SpectrumSource
{
	double getScale();

	Matrix5 getPrimaryCurve();
	Solver getSettings();
	Matrix5 getSecondaryCurve();
}
