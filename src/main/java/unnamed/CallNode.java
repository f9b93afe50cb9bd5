/*
 * Negates the child's value by checking its runtime type in a fixed order and returning the result
 * in the same wrapper type, except that characters become longs and strings become the negation of
 * their parsed number.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Unary minus: the negated value of its operand, of the operand's own number
 * type; a string is read as a number first, null counts as zero.
 */
public final class CallNode extends NamedNode {
    public CallNode(final int id) {
        super(id);
    }

    @Override
    public Class getType(final EvalContext context) throws ProgramException {
        return Number.class;
    }

    @Override
    public Object evaluate(final EvalContext context) throws ProgramException {
        final Object value = this.children[0].evaluate(context);
        // The lock marker passes through unchanged instead of being negated.
        if (value == ContextBase.LOCK) {
            return ContextBase.LOCK;
        }
        if (value == null) {
            return Long.valueOf(0L);
        }
        if (value instanceof BigDecimal) {
            return ((BigDecimal) value).negate();
        }
        if (value instanceof BigInteger) {
            return ((BigInteger) value).negate();
        }
        if (value instanceof String) {
            final Number n = toNumber(value);
            // A parsed decimal comes back as a Double even when it was a BigDecimal, while a
            // parsed BigInteger keeps its precision; anything else is negated as a long.
            if (n instanceof BigDecimal || n instanceof Double || n instanceof Float) {
                return Double.valueOf(-n.doubleValue());
            }
            if (n instanceof BigInteger) {
                return ((BigInteger) n).negate();
            }
            return Long.valueOf(-n.longValue());
        }
        if (value instanceof Long) {
            return Long.valueOf(-((Long) value).longValue());
        }
        if (value instanceof Double) {
            return Double.valueOf(-((Double) value).doubleValue());
        }
        if (value instanceof Integer) {
            return Integer.valueOf(-((Integer) value).intValue());
        }
        if (value instanceof Float) {
            return Float.valueOf(-((Float) value).floatValue());
        }
        if (value instanceof Short) {
            // The negation is cast back to short, so -32768 stays -32768.
            return Short.valueOf((short) -((Short) value).shortValue());
        }
        if (value instanceof Byte) {
            return Byte.valueOf((byte) -((Byte) value).byteValue());
        }
        if (value instanceof Character) {
            // The char code is negated as a long, so 'A' gives -65.
            return Long.valueOf(-((Character) value).charValue());
        }
        // Any other type is turned into a number and negated as a long, so a fraction is dropped.
        final Number n = toNumber(value);
        return Long.valueOf(-n.longValue());
    }
}
