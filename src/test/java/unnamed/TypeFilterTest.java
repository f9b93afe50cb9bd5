/*
 * Checks that Operation2.ADD with one operand returns TRUE only for a number: a ConstantExpression
 * passes, while an empty string and a boolean give FALSE.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TypeFilterTest {

    @Test
    void onlyNumbersPass() {
        assertSame(BoolValue.TRUE, Operation2.ADD.combine(new FileEntry[] { new ConstantExpression(2.5) }, 0, 0));
        assertSame(BoolValue.FALSE, Operation2.ADD.combine(new FileEntry[] { new StringValue("") }, 0, 0));
        assertSame(BoolValue.FALSE, Operation2.ADD.combine(new FileEntry[] { BoolValue.TRUE }, 0, 0));
    }
}
