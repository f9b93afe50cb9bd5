/*
 * Evaluates two-argument comparison operators. evaluateBinary resolves each argument through
 * ScriptConversions, compareValues orders the two values, and the subclass's test turns that
 * ordering into a BoolValue. Across kinds, booleans rank above strings and strings above numbers,
 * and NULL compares as an empty value. The static fields hold shared operator instances.
 */
package unnamed;

import com.twelvemonkeys.imageio.metadata.MetadataReader;

public abstract class ComparisonFunction extends BaseComparison {

    public static final TileCombiner EQUAL = new EqualOperator();

    public static final TileCombiner GREATER_THAN = new GreaterThanOperator();

    public static final TileCombiner LESS_THAN = new LessThanOperator2();

    public static final TileCombiner NOT_EQUAL = new NonZeroTest();

    public static final TileCombiner AND = new AndOperator();

    public static final TileCombiner OR = new NonNegativeCheck();

    /**
     * Returns a sign like compareTo. For example, TRUE against the string "a" gives 1, since a
     * boolean ranks above any string; "abc" against "ABC" gives 0, since strings compare ignoring
     * case; two ConstantExpressions compare numerically.
     */
    private static int compareValues(final FileEntry expr1,
                                     final FileEntry expr2) {
        // NULL on either side is treated as empty through compareToZero, and the sign is flipped
        // when NULL is second, so the result still reads as expr1 against expr2.
        if (expr1 == NodeTypes.NULL) {
            return compareToZero(expr2);
        } else if (expr2 == NodeTypes.NULL) {
            return -compareToZero(expr1);
        }
        if (expr1 instanceof BoolValue) {
            if (expr2 instanceof BoolValue) {
                final BoolValue b1 = (BoolValue) expr1;
                final BoolValue b2 = (BoolValue) expr2;
                if (b1.booleanValue() == b2.booleanValue())
                    return 0;
                else if (b1.booleanValue())
                    return 1;
                else
                    return -1;
            } else {
                return 1;
            }
        } else if (expr2 instanceof BoolValue) {
            return -1;
        } else if (expr1 instanceof StringValue) {
            if (expr2 instanceof StringValue) {
                final StringValue s1 = (StringValue) expr1;
                final StringValue s2 = (StringValue) expr2;
                return s1.getValue().compareToIgnoreCase(s2.getValue());
            } else {
                return 1;
            }
        } else if (expr2 instanceof StringValue) {
            return -1;
        } else if ((expr1 instanceof ConstantExpression)
                && (expr2 instanceof ConstantExpression)) {
            final ConstantExpression n1 = (ConstantExpression) expr1;
            final ConstantExpression n2 = (ConstantExpression) expr2;
            return NumberComparator.compare(n1.getValue(), n2.getValue());
        }

        // Reached when neither value is a boolean or a string and the two are not both
        // ConstantExpressions, such as a number against some other FileEntry type.
        throw new IllegalArgumentException(
                StringDecoder3.decode("")
                        + expr1.getClass().getName()
                        + MetadataReader.K("")
                        + expr2.getClass().getName()
                        + StringDecoder3.decode(""));
    }

    /**
     * Compares zero, standing for an empty value, with the given entry.
     *
     * @param v the entry to test
     * @return less than 0 if the entry is true, a non-empty string or a number above zero;
     *         greater than 0 if it is a number below zero; 0 otherwise.
     */
    private static int compareToZero(final FileEntry v) {
        if (v == NodeTypes.NULL) {
            return 0;
        }
        if (v instanceof BoolValue) {
            final BoolValue b = (BoolValue) v;
            // FALSE counts as equal to empty, so NULL against FALSE gives 0.
            return b.booleanValue() ? -1 : 0;
        }
        if (v instanceof ConstantExpression) {
            final ConstantExpression n = (ConstantExpression) v;
            return NumberComparator.compare(0.0, n.getValue());
        }
        if (v instanceof StringValue) {
            final StringValue s = (StringValue) v;
            // Only the length is tested, so a string of spaces still counts as non-empty and ranks
            // above NULL.
            return s.getValue().length() < 1 ? 0 : -1;
        }

        // Any other entry type cannot be ranked against empty and is rejected.
        throw new IllegalArgumentException(
                MetadataReader.K("")
                        + v.getClass().getName() + StringDecoder3.decode(""));
    }

    /**
     * Test the argument returned by {@code compareTo}.
     *
     * @param diff the difference between two symmetric entries.
     * @return {@code true} if the operation yields true
     */
    public abstract boolean test(final int diff);

    /**
     * If resolving an argument raises ParseFailure, its error code becomes the result instead of a
     * boolean; when the first argument fails, the second is not resolved.
     */
    @Override
    public FileEntry evaluateBinary(final int row, final int col,
                                    final FileEntry expr1, final FileEntry expr2) {
        final FileEntry v1;
        final FileEntry v2;
        try {
            v1 = ScriptConversions.getValueOf(expr1, row, col);
            v2 = ScriptConversions.getValueOf(expr2, row, col);
        } catch (final ParseFailure parseFailure) {
            return parseFailure.getErrorCode();
        }
        // For example, comparing 3 with 5 gives a negative comp, and the result is true only if
        // the subclass's test accepts negative values.
        final int comp = compareValues(v1, v2);
        final boolean result = this.test(comp);
        return BoolValue.valueOf(result);
    }
}
