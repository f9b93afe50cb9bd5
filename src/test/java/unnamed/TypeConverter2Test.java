/*
 * Checks the static helpers of TypeConverter2. convertTo turns a value into a requested class, and
 * toNumber parses text into the narrowest number type that holds it. valuesEqual and compareValues
 * relate values of different types. Size and SizeEditor give convertTo a class with no rule of its
 * own, reached through the JavaBeans PropertyEditorManager once the editor is registered.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.beans.PropertyEditorManager;
import java.beans.PropertyEditorSupport;
import java.math.BigDecimal;
import java.math.BigInteger;

import org.junit.jupiter.api.Test;

class TypeConverter2Test {

    enum Mode { AUTO, MANUAL }

    public static class Size {
        final int value;
        Size(int value) { this.value = value; }
    }

    public static class SizeEditor extends PropertyEditorSupport {
        /**
         * Trims the text before parsing, so " 7" gives a Size of 7.
         */
        @Override
        public void setAsText(String text) { setValue(new Size(Integer.parseInt(text.trim()))); }
    }

    @Test
    void convertsValuesToTheTypesThatCallsNeed() {
        assertEquals(12L, TypeConverter2.convertTo("12", long.class));
        // 3.9 becomes 3: the fraction is dropped, not rounded.
        assertEquals(3, TypeConverter2.convertTo(3.9, Integer.class));
        // A char becomes its code, 65 for 'A'.
        assertEquals(65, TypeConverter2.convertTo('A', int.class));
        // null converted to double gives 0.0.
        assertEquals(0.0, TypeConverter2.convertTo(null, double.class));
        assertEquals(new BigDecimal("1.25"), TypeConverter2.convertTo("1.25", BigDecimal.class));
        // a big number converted to its own type keeps all its digits
        assertEquals(BigInteger.ONE.shiftLeft(64), TypeConverter2.convertTo(BigInteger.ONE.shiftLeft(64), BigInteger.class));
        assertEquals(new BigDecimal("0.1"), TypeConverter2.convertTo(new BigDecimal("0.1"), BigDecimal.class));
        assertEquals("MANUAL", TypeConverter2.convertTo(Mode.MANUAL, String.class));
        assertEquals(Mode.AUTO, TypeConverter2.convertTo("AUTO", Mode.class));
        assertEquals(Boolean.TRUE, TypeConverter2.convertTo("true", boolean.class));
        // An empty text becomes false for Boolean.
        assertEquals(Boolean.FALSE, TypeConverter2.convertTo("", Boolean.class));
        // Only the first character of the text is taken for char.
        assertEquals('x', TypeConverter2.convertTo("xyz", char.class));
        // other types: as they are, through their property editor, or null for an empty text
        StringBuilder sb = new StringBuilder();
        assertEquals(sb, TypeConverter2.convertTo(sb, CharSequence.class));
        // The registration is static state of PropertyEditorManager and outlives this test.
        PropertyEditorManager.registerEditor(Size.class, SizeEditor.class);
        assertEquals(7, ((Size) TypeConverter2.convertTo(" 7", Size.class)).value);
        assertNull(TypeConverter2.convertTo("", Size.class));
    }

    @Test
    void valuesThatDontConvertAreRefused() {
        assertThrows(IllegalArgumentException.class, () -> TypeConverter2.convertTo(new Object(), Integer.class));
        // A number is not taken as a Boolean, although the text true is.
        assertThrows(IllegalArgumentException.class, () -> TypeConverter2.convertTo(1, Boolean.class));
        // A name that is not a constant of the enum is refused.
        assertThrows(IllegalArgumentException.class, () -> TypeConverter2.convertTo("OFF", Mode.class));
        assertThrows(IllegalArgumentException.class, () -> TypeConverter2.convertTo(new Object(), Thread.class));
        // Unlike the double 3.9 above, the text 1.5 is not truncated for long; it fails as a
        // number format error.
        assertThrows(NumberFormatException.class, () -> TypeConverter2.convertTo("1.5", long.class));
        // ConversionException is thrown even for a null value.
        assertThrows(ConversionException.class, () -> TypeConverter2.throwConversionError(null, int.class));
    }

    @Test
    void textsBecomeTheNarrowestNumberThatHoldsThem() {
        // 12 fits an int, 5000000000 needs a long and 50000000000000000000 needs a BigInteger.
        assertEquals(12, TypeConverter2.toNumber("12"));
        assertEquals(5000000000L, TypeConverter2.toNumber("5000000000"));
        assertEquals(new BigInteger("50000000000000000000"), TypeConverter2.toNumber("50000000000000000000"));
        assertEquals(1.5, TypeConverter2.toNumber("1.5"));
        // 1e400 is beyond the range of double, so a BigDecimal comes back instead of infinity;
        // null gives 0L.
        assertEquals(new BigDecimal("1e400"), TypeConverter2.toNumber("1e400"));
        assertEquals(0L, TypeConverter2.toNumber(null));
    }

    @Test
    void comparesAndEqualsAcrossTypes() {
        // Numbers of different types are equal when their values agree, as 2L and 2.0 are.
        assertTrue(TypeConverter2.valuesEqual(2L, 2.0));
        assertTrue(TypeConverter2.valuesEqual(new BigDecimal("2"), 2L));
        // A text equals a Boolean or an enum constant when it matches that value's text form.
        assertTrue(TypeConverter2.valuesEqual("true", Boolean.TRUE));
        assertTrue(TypeConverter2.valuesEqual(Mode.AUTO, "AUTO"));
        // Two texts compare as texts, so 2 and 2.0 differ even though their numbers agree.
        assertFalse(TypeConverter2.valuesEqual("2", "2.0"));
        // null equals no number, not even 0.
        assertFalse(TypeConverter2.valuesEqual(null, 0));
        assertTrue(TypeConverter2.compareValues(2, 10L) < 0);
        assertTrue(TypeConverter2.compareValues(2.5, 2) > 0);
        assertTrue(TypeConverter2.compareValues(BigInteger.TEN, 9) > 0);
        // texts compare as texts
        assertTrue(TypeConverter2.compareValues("10", "9") < 0);
        // A non-null text sorts after null.
        assertEquals(1, TypeConverter2.compareValues("b", null) > 0 ? 1 : 0);
        // Values with no common ordering throw ProgramException.
        assertThrows(ProgramException.class, () -> TypeConverter2.compareValues(new Object(), new Object()));
    }
}
