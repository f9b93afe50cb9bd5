package unnamed;

import java.math.BigInteger;

/**
 * Integer value without fraction.
 */
public final class NumericValue extends NamedNode {

	//---------------------------------------------------------------

	/**
	 * Parsed value, computed on first use.
	 */
	private Number cachedNumber;

	//---------------------------------------------------------------

	/**
	 * Creates the node.
	 * 
	 * @param text value passed on to the base node
	 */
	public NumericValue(final int text) {
		super(text);
	}
	
	//---------------------------------------------------------------
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Class getType(final EvalContext context) throws ProgramException {
		return getNumber().getClass();
	}
	
	//---------------------------------------------------------------
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object evaluate(final EvalContext context) throws ProgramException {
		return getNumber();
	}

	//---------------------------------------------------------------
	
	/**
	 * @return parsed number, a Long or a BigInteger if it does not fit
	 */
	public Number getNumber() {
		if (cachedNumber == null) {
			try {
				cachedNumber = new Long(label);
			} catch (NumberFormatException ex) {
				cachedNumber = new BigInteger(label);
			}
		}

		return cachedNumber;
	}

	//---------------------------------------------------------------
	
}
