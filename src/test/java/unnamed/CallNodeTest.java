/*
 * A CallNode made with 19 negates its only child, so the character 'A' gives −65 as a long.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CallNodeTest {

    @Test
    void aCharacterIsNegatedAsItsCode() {
        CallNode minus = new CallNode(19);
        minus.setChild(ArithmeticTest.lit('A'), 0);
        assertEquals(-65L, minus.evaluate(null));
    }
}
