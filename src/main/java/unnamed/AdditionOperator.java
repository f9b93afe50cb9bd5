/*
 * A binary operator whose apply method returns the sum of both operands.
 */
package unnamed;

public final class AdditionOperator extends BinaryOperator
{

	@Override
	public double apply (double left, double right)
	{
		return left + right;
	}

}
