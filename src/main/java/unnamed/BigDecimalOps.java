package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

// Arithmetic on BigDecimal operands
public final class BigDecimalOps extends Arithmetic {

    @Override
    public Number mod(Number a, Number b) {
        // The remainder is taken in double precision and returned as a Double.
        return new Double(a.doubleValue() % b.doubleValue());
    }

    @Override
    public Number add(Number a, Number b) {
        return ((BigDecimal) a).add((BigDecimal) b);
    }

    @Override
    public Number multiply(Number a, Number b) {
        return ((BigDecimal) a).multiply((BigDecimal) b);
    }

    @Override
    public boolean supports(Object a, Object b) {
        return (a instanceof BigDecimal || b instanceof BigDecimal);
    }

    @Override
    public Number toDouble(Number a) {
        if (a instanceof BigDecimal) {
            return a;
        }
        if (a instanceof BigInteger) {
            return new BigDecimal((BigInteger) a);
        }
        // Other numbers go through double, and new BigDecimal(double) keeps the exact binary
        // value, so a Double 0.1 becomes a long expansion slightly above 0.1.
        return new BigDecimal(a.doubleValue());
    }

    @Override
    public Number subtract(Number a, Number b) {
        return ((BigDecimal) a).subtract((BigDecimal) b);
    }

    @Override
    public Number parse(String str) {
        return new BigDecimal(str);
    }

    @Override
    public Number divide(Number a, Number b) {
        // The int 4 is the legacy half-up rounding mode, and the quotient keeps the dividend's
        // scale, e.g. 1.00 / 3 gives 0.33.
        return ((BigDecimal) a).divide((BigDecimal) b, 4);
    }
}
