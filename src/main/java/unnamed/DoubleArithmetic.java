/*
 * Binary Arithmetic that computes in double precision. Add, subtract and multiply switch to
 * BigDecimal when either operand is a BigDecimal, converting the other operand through its double
 * value. Mod and divide always produce a Double, and supports decides when this arithmetic
 * applies, mainly to Double or Float operands or decimal-looking strings.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Arithmetic implemented with Doubles, or with BigDecimals when an operand
 * is a BigDecimal.
 */
public final class DoubleArithmetic extends Arithmetic
{

    @Override
    public Number add(Number left, Number right)
    {
        if (left instanceof BigDecimal)
        {
            // new BigDecimal(double) keeps the exact binary value, so a right operand of 0.1 adds
            // 0.1000000000000000055511151231257827..., not exactly 0.1.
            return ((BigDecimal) left).add(new BigDecimal(right.doubleValue()));
        }
        if (right instanceof BigDecimal)
        {
            // The BigDecimal operand stays on its own side, so non-commutative results keep the
            // correct order.
            return new BigDecimal(left.doubleValue()).add((BigDecimal) right);
        }
        
        return new Double(left.doubleValue() + right.doubleValue());          
    }

    @Override
    public boolean supports(Object left, Object right)
    {
        return left instanceof Double || right instanceof Double || 
        left instanceof Float || right instanceof Float ||
        (left != null && (Double.TYPE == left.getClass() || Float.TYPE == left.getClass())) ||
        (right != null && (Double.TYPE == right.getClass() || Float.TYPE == right.getClass())) ||
        (left instanceof String && TypeConverter2.looksLikeDecimal((String)left)) ||
        (right instanceof String && TypeConverter2.looksLikeDecimal((String)right));
    }

    @Override
    public Number mod(Number left, Number right)
    {
        // Java's floating remainder takes the sign of the dividend, so -7.0 % 3.0 gives -1.0, and
        // a zero divisor gives NaN instead of throwing.
        return new Double(left.doubleValue() % right.doubleValue());        
    }

    @Override
    public Number multiply(Number left, Number right)
    {
        if (left instanceof BigDecimal)
        {
            return ((BigDecimal) left).multiply(new BigDecimal(right.doubleValue()));
        }
        if (right instanceof BigDecimal)
        {
            return new BigDecimal(left.doubleValue()).multiply((BigDecimal) right);
        }
            
        return new Double(left.doubleValue() * right.doubleValue());        
    }

    @Override
    public Number parse(String numericConstant)
    {
        // Throws NumberFormatException for text that is not a valid double; leading and trailing
        // whitespace is accepted.
        return new Double(numericConstant);
    }

    @Override
    public Number subtract(Number left, Number right)
    {
        if (left instanceof BigDecimal)
        {
            return ((BigDecimal) left).subtract(new BigDecimal(right.doubleValue()));
        }
        if (right instanceof BigDecimal)
        {
            return new BigDecimal(left.doubleValue()).subtract((BigDecimal) right);
        }
            
        return new Double(left.doubleValue() - right.doubleValue());       
    }

    @Override
    public Number toDouble(Number arg)
    {
    	// A Double is returned as is, with no new object.
    	if (arg instanceof Double)
    		return arg;
    	// A BigInteger becomes an exact BigDecimal, so digits beyond double precision (above 2^53)
    	// are kept; every other Number, including BigDecimal, becomes a Double.
    	if (arg instanceof BigInteger)
    		return new BigDecimal( (BigInteger) arg );
        return new Double(arg.doubleValue());
    }

    @Override
    public Number divide( Number l, Number r)
    {
        // BigDecimal operands are reduced to doubles here, and dividing by zero yields Infinity or
        // NaN without an exception.
        return new Double( l.doubleValue() / r.doubleValue() );
    }
    
}
