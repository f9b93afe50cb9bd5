package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

public abstract class Arithmetic {

    /**
     * These four instances are shared by every static operation. Each method below consults them
     * in its own fixed order.
     */
    public static final BigDecimalOps decimalAdapter = new BigDecimalOps();
    public static final DoubleArithmetic bigAdapter = new DoubleArithmetic();
    public static final BigIntegerArithmetic floatAdapter = new BigIntegerArithmetic();
    public static final LongNumberOps integerAdapter = new LongNumberOps();
    private static final Long ZERO = new Long(0L);



    /**
     * The static methods call this on up to three adapters per operation and use the first one
     * that returns true.
     */
    public abstract boolean supports(Object left, Object right);

    /**
     * add4(null, null) returns Long 0 without consulting any adapter. add4(null, x) still goes
     * through adapter selection, and toNumber turns the null side into zero.
     */
    public static final Number add4(Object left, Object right) {
        if (left == null && right == null)
            return new Long(0L);
        Arithmetic adapter =
                (decimalAdapter.supports(left, right)
                        ? decimalAdapter
                        : (bigAdapter.supports(left, right)
                        ? bigAdapter
                        : (floatAdapter.supports(left, right) ? floatAdapter : integerAdapter)));
        Number originalLeft = adapter.toNumber(left);
        Number originalRight = adapter.toNumber(right);
        return adapter.add(originalLeft, originalRight);
    }

    public abstract Number add(Number left, Number right);

    public abstract Number parse(String data);

    /**
     * Matches exactly the boxed and primitive forms of long, double, byte, short, int and float,
     * plus BigInteger and BigDecimal. Any other Number subclass, such as AtomicInteger, returns
     * false, and toNumber then throws for it.
     */
    public static final boolean isNumericClass(Class vcls) {
        return vcls == Long.class || vcls == long.class || vcls == Double.class || vcls == double.class || vcls == Byte.class || vcls == byte.class || vcls == Short.class || vcls == short.class || vcls == Integer.class || vcls == int.class || vcls == Float.class || vcls == float.class || vcls == BigInteger.class || vcls == BigDecimal.class;
    }

    public abstract Number toDouble(Number data);

    public static final Number subtract4(Object left, Object right) {
        if (left == null && right == null)
            return new Long(0L);
        Arithmetic adapter =
                (decimalAdapter.supports(left, right)
                        ? decimalAdapter
                        : (bigAdapter.supports(left, right)
                        ? bigAdapter
                        : (floatAdapter.supports(left, right) ? floatAdapter : integerAdapter)));
        Number originalLeft = adapter.toNumber(left);
        Number originalRight = adapter.toNumber(right);
        return adapter.subtract(originalLeft, originalRight);
    }

    public abstract Number subtract(Number n1, Number n2);

    /**
     * Division picks from two adapters only. It uses decimalAdapter when either decimalAdapter or
     * floatAdapter supports the pair, and bigAdapter otherwise. integerAdapter is never used here.
     */
    public static final Number divide3(Object left, Object right) {
        if (left == null && right == null)
            return new Long(0L);
        Arithmetic adapter =
                (decimalAdapter.supports(left, right)
                        ? decimalAdapter
                        : (floatAdapter.supports(left, right) ? decimalAdapter : bigAdapter));
        Number originalLeft = adapter.toNumber(left);
        Number originalRight = adapter.toNumber(right);
        return adapter.divide(originalLeft, originalRight);
    }

    public abstract Number divide(Number n1, Number n2);

    public static final boolean isNumber(Object object) {
        return object != null && isNumericClass(object.getClass());
    }

    public final Number toNumber(Object object) {
        if (isNumber(object))
            return toDouble((Number) object);
        else if (object instanceof String)
            return parse((String) object);
        else if (object == null || "".equals(object)) return toDouble(ZERO);
        Class cls = object.getClass();
        if (!Character.class.equals(cls) && char.class != cls)
            throw new IllegalArgumentException(ErrorMessages3.format(com.drew.imaging.ico.nUl.K(""),
                    object,
                    cls));
        else
            return toDouble(new Short((short) ((Character) object).charValue()));
    }

    /**
     * For two nulls this returns the shared ZERO instance rather than a new Long, so callers get
     * the same object each time.
     */
    public static final Number multiply4(Object left, Object right) {
        if (left == null && right == null)
            return ZERO;
        Arithmetic adapter =
                (decimalAdapter.supports(left, right)
                        ? decimalAdapter
                        : (bigAdapter.supports(left, right)
                        ? bigAdapter
                        : (floatAdapter.supports(left, right) ? floatAdapter : integerAdapter)));
        Number originalLeft = adapter.toNumber(left);
        Number originalRight = adapter.toNumber(right);
        return adapter.multiply(originalLeft, originalRight);
    }

    public abstract Number multiply(Number n1, Number n2);

    public static final Number mod4(Object left, Object right) {
        if (left == null && right == null)
            return new Long(0L);
        Arithmetic adapter =
                (decimalAdapter.supports(left, right)
                        ? decimalAdapter
                        : (bigAdapter.supports(left, right)
                        ? bigAdapter
                        : (floatAdapter.supports(left, right) ? floatAdapter : integerAdapter)));
        Number originalLeft = adapter.toNumber(left);
        Number originalRight = adapter.toNumber(right);
        return adapter.mod(originalLeft, originalRight);
    }

    public abstract Number mod(Number left, Number right);
}
