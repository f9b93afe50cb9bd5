/*
 * Tests the static converter between text, numbers, characters and booleans, together with its
 * handling of values it has no rule for and of text it cannot parse.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;
import org.junit.jupiter.api.Test;

class StringConverterTest {

    @Test
    void convertsValuesToTextAndBack() {
        // assertEquals compares with equals, so the Long and Short results must be of those exact
        // boxed types, not just equal in value.
        assertEquals("42", StringConverter.convertValue(42L, String.class));
        assertEquals(42L, StringConverter.convertValue("42", Long.class));
        assertEquals("7", StringConverter.convertValue((short) 7, String.class));
        assertEquals((short) 7, StringConverter.convertValue("7", Short.class));
        assertEquals(-3, StringConverter.convertValue("-3", Integer.class));
        assertEquals("x", StringConverter.convertValue('x', String.class));
        // BigDecimal equality includes the scale, so "1.50" must keep both decimal places.
        assertEquals(new BigDecimal("1.50"), StringConverter.convertValue("1.50", BigDecimal.class));
        assertEquals(2.5, StringConverter.convertValue("2.5", Double.class));
    }

    @Test
    void convertsBetweenNumbersAndBooleans() {
        // Any nonzero number becomes true and zero becomes false; in the other direction true
        // becomes 1.
        assertEquals(Boolean.TRUE, StringConverter.convertValue(5, Boolean.class));
        assertEquals(Boolean.FALSE, StringConverter.convertValue(0, Boolean.class));
        assertEquals(1, StringConverter.convertValue(true, Integer.class));
    }

    @Test
    void leavesOtherValuesAndRefusesBadText() {
        Object o = new Object();
        // A value of a type with no conversion rule comes back as the same object.
        assertEquals(o, StringConverter.convertValue(o, Integer.class));
        // Only one-character text converts to Character; "ab" is refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> StringConverter.convertValue("ab", Character.class));
        // Text that is not a number ends in NumberFormatException.
        assertThrows(NumberFormatException.class, () -> StringConverter.convertValue("x", Long.class));
    }
}
