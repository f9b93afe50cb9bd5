/*
 * A double function whose apply passes each input to Numbers.evaluate and returns that result.
 */
package unnamed;

public final class DoubleTransform extends AbstractDoubleFunction {

	//---------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public double apply(double value) {
		return Numbers.evaluate(value);
	}

	//---------------------------------------------------------------

}
