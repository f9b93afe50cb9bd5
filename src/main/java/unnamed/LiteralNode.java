package unnamed;

import java.math.BigDecimal;

/**
 * LiteralNode is a constant numerical value.
 */
public final class LiteralNode extends NamedNode
{
	/**
	 * A cached converted parsed value of the constant node label. 
	 */
	private Number cachedValue;

	@Override
	public Object evaluate (final EvalContext a) throws ProgramException
	{
		return getNumber();
	}

	@Override
	public Class getType (final EvalContext a) throws ProgramException
	{
		return getNumber().getClass();
	}

	/**
	 * @return the parsed number, falling back to BigDecimal if it cannot
	 * be held as Double.
	 */
	public Number getNumber ()
	{
		if (cachedValue == null)
		try
		{
			cachedValue = new Double(label);
		}
		catch (final ArithmeticException e)
		{
			cachedValue = new BigDecimal(label);
		}
		return cachedValue;
	}

	/**
	 * Construct a new LiteralNode.
	 *
	 * @param id
	 */
	public LiteralNode(final int id)
	{
		super(id);
	}

}
