/*
 * Tests which Sign BooleanComparator gives when its truth value is compared with another entry.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class BooleanComparatorTest {

    @Test
    void comparesTruthValuesAndNothingElse() {
        // The comparator holds the left value and apply takes the right one; true ranks after
        // false, so the result is positive.
        assertSame(Sign.POSITIVE, new BooleanComparator(BoolValue.TRUE).apply(BoolValue.FALSE));
        assertSame(Sign.NEGATIVE, new BooleanComparator(BoolValue.FALSE).apply(BoolValue.TRUE));
        assertSame(Sign.ZERO, new BooleanComparator(BoolValue.TRUE).apply(BoolValue.TRUE));
        // an entry of another kind has no order against a truth value
        assertSame(Sign.UNDEFINED, new BooleanComparator(BoolValue.TRUE).apply(new StringValue("x")));
        // A null entry throws a runtime exception rather than returning UNDEFINED.
        assertThrows(RuntimeException.class, () -> new BooleanComparator(BoolValue.TRUE).apply(null));
    }
}
