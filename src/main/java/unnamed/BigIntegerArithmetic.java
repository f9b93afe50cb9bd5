/*
 * Arithmetic on arbitrary-size integers: each operation casts its operands to BigInteger and calls
 * the matching BigInteger method, and supports picks this implementation when either operand is a
 * BigInteger.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class BigIntegerArithmetic
        extends Arithmetic
{
    @Override
    public Number parse(String paramString)
    {
        return new BigInteger(paramString);
    }

    @Override
    public Number subtract(Number paramNumber1, Number paramNumber2)
    {
        return ((BigInteger) paramNumber1).subtract((BigInteger) paramNumber2);
    }

    @Override
    public Number add(Number paramNumber1, Number paramNumber2)
    {
        return ((BigInteger) paramNumber1).add((BigInteger) paramNumber2);
    }

    @Override
    public boolean supports(Object paramObject1, Object paramObject2)
    {
        // Only one operand needs to be a BigInteger here, yet the other methods cast both, so the
        // other operand must be converted first.
        return (paramObject1 instanceof BigInteger) || (paramObject2 instanceof BigInteger);
    }

    @Override
    public Number multiply(Number paramNumber1, Number paramNumber2)
    {
        return ((BigInteger) paramNumber1).multiply((BigInteger) paramNumber2);
    }

    @Override
    public Number mod(Number paramNumber1, Number paramNumber2)
    {
        return ((BigInteger) paramNumber1).mod((BigInteger) paramNumber2);
    }

    @Override
    public Number toDouble(Number paramNumber)
    {
        return paramNumber instanceof BigInteger ? paramNumber : new BigInteger(
                paramNumber.toString());
    }

    @Override
    public Number divide(Number paramNumber1, Number paramNumber2)
    {
        // The 4 is BigDecimal's half-up rounding mode and both operands have scale 0, so the
        // quotient is a whole BigDecimal: 7 / 2 gives 4.
        return new BigDecimal((BigInteger) paramNumber1).divide(new BigDecimal(
                (BigInteger) paramNumber2), 4);
    }
}
