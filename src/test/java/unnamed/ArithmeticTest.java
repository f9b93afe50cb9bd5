/*
 * Checks the generic arithmetic helpers, which pick long, double, BigInteger or BigDecimal from
 * the operands, and the operator nodes that apply rules to their two children. Each node gets
 * constant children through lit and is evaluated with a null context.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class ArithmeticTest {

    @Test
    void theWidestOperandChoosesTheArithmetic() {
        // Two ints add as a long, 3L, not as an Integer.
        assertEquals(3L, Arithmetic.add4(1, 2));
        // A text with a decimal point is read as a double, so "1.5" + 1 gives 2.5.
        assertEquals(2.5, Arithmetic.add4("1.5", 1));
        // A BigInteger operand keeps the sum exact past the range of long.
        assertEquals(new BigInteger("100000000000000000001"), Arithmetic.add4(new BigInteger("100000000000000000000"), 1));
        assertEquals(new BigDecimal("3.75"), Arithmetic.add4(new BigDecimal("1.25"), new BigDecimal("2.50")));
        assertEquals(-1L, Arithmetic.subtract4(2, "3"));
        // Whole numbers divide as a double: 7 / 2 gives 3.5, not 3.
        assertEquals(3.5, Arithmetic.divide3(7, 2));
        assertEquals(3.5, Arithmetic.divide3(7.0, 2));
        assertEquals(1L, Arithmetic.mod4(7L, 3));
        // A BigDecimal times an int keeps the BigDecimal's scale: 1.25 * 2 gives 2.50.
        assertEquals(new BigDecimal("2.50"), Arithmetic.multiply4(new BigDecimal("1.25"), 2));
        // no values count as zero, a character as its code
        assertEquals(0L, Arithmetic.add4(null, null));
        assertEquals(2L, Arithmetic.add4(null, 2));
        // 'A' counts as its code 65, so adding 1 gives 66.
        assertEquals(66L, Arithmetic.add4('A', 1));
        // An operand that is none of number, text, character or null throws
        // IllegalArgumentException; a text that is not a number throws NumberFormatException.
        assertThrows(IllegalArgumentException.class, () -> Arithmetic.add4(new Object(), 1));
        assertThrows(NumberFormatException.class, () -> Arithmetic.add4("x", 1));
    }

    @Test
    void wholeNumbersMultiplyAsLongsAndDivideAsDoubles() {
        assertEquals(42L, Arithmetic.multiply4(6L, 7));
        assertEquals(new BigInteger("200000000000000000000"), Arithmetic.multiply4(new BigInteger("100000000000000000000"), 2L));
    }

    /**
     * A leaf node that returns its value whatever the context, so operators can be fed plain Java
     * values.
     */
    static NamedNode lit(Object value) {
        return new NamedNode(0) {
            @Override
            public Object evaluate(EvalContext context) {
                return value;
            }
        };
    }

    static Object eval(NamedNode op, Object a, Object b) {
        op.setChild(lit(a), 0);
        op.setChild(lit(b), 1);
        // The null context is accepted on the paths these operators take.
        return op.evaluate(null);
    }

    @Test
    void theOperatorNodesApplyTheirRules() {
        // Operands are read as truth values: 1 and 2.5 both count as true, null as false.
        assertEquals(true, eval(new AndNode(0), 1, 2.5));
        assertEquals(false, eval(new AndNode(0), null, 2));
        assertEquals(true, eval(new OrNode(0), "b", "a"));
        // 2L and 2.0 compare as equal numbers despite their types.
        assertEquals(true, eval(new RelationNode(0), 2L, 2.0));
        assertEquals(false, eval(new RelationNode(0), 3, 2));
        // Two nulls compare true, but 1 against null gives false.
        assertEquals(true, eval(new GreaterEqualExpr(0), null, null));
        assertEquals(false, eval(new GreaterEqualExpr(0), 1, null));
        assertEquals(true, eval(new AdditiveNode(0), "false", "true"));
        assertEquals(false, eval(new AdditiveNode(0), null, ""));
        // A BigDecimal and a BigInteger give a BigDecimal: 2 and 3 give 6.
        assertEquals(new BigDecimal("6"), eval(new MapNode(0), new BigDecimal("2"), new BigInteger("3")));
        // Only the first child is read here: an empty list gives true, "x" gives false.
        assertEquals(true, eval(new NotNode(0), Collections.emptyList(), null));
        assertEquals(false, eval(new NotNode(0), "x", null));
        assertEquals(true, eval(new NotExpression(0), "false", null));
        // an operand that couldn't be resolved stops the operator
        assertEquals(ContextBase.LOCK, eval(new AndNode(0), 1, ContextBase.LOCK));
        assertEquals(ContextBase.LOCK, eval(new AddNode(0), ContextBase.LOCK, 1));
    }
}
