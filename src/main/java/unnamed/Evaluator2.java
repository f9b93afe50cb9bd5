package unnamed;

/**
 * Callback that fills yDot with the derivative of state y at time t.
 */
public interface Evaluator2
{
	public void evaluate(final double t, final double[] y,
			final double[] yDot, boolean stable) throws FormattedException3;
}
