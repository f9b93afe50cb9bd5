/*
 * Singleton unary operator with code 20 that formats its single operand followed by a percent
 * sign.
 */
package unnamed;

public final class PercentOperator extends TypeOperator
{
	/**
	 * Private, so INSTANCE stays the only instance.
	 */
	private PercentOperator()
	{
	}
	
	@Override
	public byte getCode()
	{
		return PercentOperator.CODE;
	}
	
	@Override
	public int getArgCount()
	{
		return PercentOperator.ARITY;
	}
	
	@Override
	public String format(String[] operands)
	{
		StringBuffer buffer = new StringBuffer();
		// Only operands[0] is used; for operands {"5"} the result is "5%".
		buffer.append(operands[0]);
		buffer.append(PercentOperator.SEPARATOR);
		return buffer.toString();
	}
	
	public static final TypeOperator INSTANCE = new PercentOperator();
	public static final byte CODE = 20;
	private static final String SEPARATOR = "%";
	public static final int ARITY = 1;
}
