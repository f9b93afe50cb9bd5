/*
 * Holds a number as a decimal mantissa, a 24-bit binary fraction in scale, and an exponent.
 * fromBigInteger builds one by steering a MutableDecimal into a fixed exponent band. toBigInteger
 * joins the parts as mantissa * 2^24 + scale, and toFloatValue feeds that value back through
 * MutableDecimal.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class ScaledDecimal
{
    private static final int LOG2_RATIO_NUM = 315653;
    private static final int PRECISION_BITS = 14;
    private static final int MANTISSA_LIMIT = 8388608;
    private static final BigDecimal TWO_POW_24 = new BigDecimal(BigInteger.ONE.shiftLeft(24));
    private final long mantissa;
    private final int exponent;
    private final int scale;
    private static final long MANTISSA_MAX = 1000000000000000L;
    private static final int EXP_OFFSET = (1 << (20 - 1));

    public ScaledDecimal(long mantissa, int scale, int exponent)
    {
        this.mantissa = mantissa;
        this.scale = scale;
        this.exponent = exponent;
    }

    public static ScaledDecimal fromBigInteger(BigInteger x, int precision)
    {
        int exp;
        if ((precision <= 49) && (precision >= 46))
        {
            exp = 0;
        }
        else
        {
            // With the arithmetic shift this is floor(15 - precision * 315653 / 2^20); for
            // precision 100 the sum is -15836660, which shifts to -16, so exp becomes 16.
            exp = ((15204352 - precision * LOG2_RATIO_NUM) + EXP_OFFSET) >> 20;
            exp = -exp;
        }
        MutableDecimal s = new MutableDecimal(x, precision);
        if (exp != 0)
        {
            s.shiftDecimal(-exp);
        }
        // Case 46 falls through to the 44/45 branch unless isInLowRange holds, and case 49 falls
        // through to the 50 branch unless isInHighRange holds; each shift is balanced by an
        // opposite change of exp, and any other exponent throws.
        switch (s.getExponent())
        {
            case 46:
            {
                if (s.isInLowRange())
                {
                    break;
                }
            }
            case 44:
            case 45:
            {
                s.shiftDecimal(1);
                exp--;
                break;
            }
            case 47:
            case 48:
            {
                break;
            }
            case 49:
            {
                if (s.isInHighRange())
                {
                    break;
                }
            }
            case 50:
            {
                s.shiftDecimal(-1);
                exp++;
                break;
            }
            default:
            {
                throw new IllegalStateException(FormatCipher.decode("") + s.getExponent() + "");
            }
        }
        s.normalise();
        return s.toScaledDecimal(exp);
    }

    private String fractionString()
    {
        if (scale == 0)
        {
            return "";
        }
        // Dividing by 2^24 always terminates in decimal, so the value is exact. For a scale in [0,
        // 2^24) it prints as "0." followed by digits, and substring(2) drops the "0.": scale
        // 8388608 gives 0.5 and so "5".
        return toBigDecimal().toString().substring(2);
    }

    @Override
    public String toString()
    {
        StringBuilder s = new StringBuilder();
        s.append(getClass().getName());
        s.append(StringCipher.decode(""));
        String m = String.valueOf(mantissa);
        s.append(m.charAt(0));
        s.append('.');
        s.append(m.substring(1));
        s.append(' ');
        s.append(fractionString());
        s.append("");
        s.append(getPrecisionExponent());
        s.append(FormatCipher.decode(""));
        return s.toString();
    }

    public int getPrecisionExponent()
    {
        return exponent + PRECISION_BITS;
    }

    public String getMantissaString()
    {
        return Long.toString(mantissa);
    }

    public String getRoundedString()
    {
        // Adding 5 and then zeroing the last digit rounds half up at the units digit: 1234 gives
        // "1230", 1236 gives "1240".
        long m = mantissa + 5;
        StringBuilder s = new StringBuilder(24);
        s.append(m);
        s.setCharAt(s.length() - 1, '0');
        return s.toString();
    }

    public ScaledDecimal roundedUp()
    {
        long m = mantissa;
        int s = scale;
        // 8388608 is 2^23, half of the 2^24 fraction range, so a fraction of one half or more
        // rounds the mantissa up.
        if (s >= MANTISSA_LIMIT)
        {
            m += 1;
        }
        int e = exponent;
        // A carry to 10^15 (for example 999999999999999 plus 1) is cut back to 10^14 with the
        // exponent raised by one; the result's fraction is always 0.
        if (m < MANTISSA_MAX)
        {
            return new ScaledDecimal(m, 0, e);
        }
        return new ScaledDecimal((m / 10), 0, (e + 1));
    }

    public BigDecimal toBigDecimal()
    {
        return new BigDecimal(scale).divide(TWO_POW_24);
    }

    public ExpandedValue toFloatValue()
    {
        MutableDecimal s = new MutableDecimal(toBigInteger(), 39);
        s.shiftDecimal(exponent);
        s.normalise();
        return s.toExpanded();
    }

    public int compareTo(ScaledDecimal a)
    {
        // Orders by exponent first, then mantissa, then fraction.
        int diff = exponent - a.exponent;
        if (diff != 0)
        {
            return diff;
        }
        else if (mantissa > a.mantissa)
        {
            return 1;
        }
        else if (mantissa < a.mantissa)
        {
            return -1;
        }
        else
        {
            return scale - a.scale;
        }
    }

    public BigInteger toBigInteger()
    {
        long m = mantissa;
        int s = scale;
        return BigInteger.valueOf(m).shiftLeft(24).add(BigInteger.valueOf(s));
    }
}
