/*
 * Tests FractionFormat2 parsing mixed numbers and plain fractions into reduced Coefficients,
 * refusing a signed part after the whole number, and formatting 1.5 as a mixed number;
 * Coefficient's own reduction is checked too.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigInteger;
import java.text.ParsePosition;
import org.junit.jupiter.api.Test;

class FractionFormat2Test {

    /**
     * Each parse gets a new formatter and the caller's ParsePosition, so a test can read the index
     * and error index that parse leaves.
     */
    private static Coefficient parse(String text, ParsePosition pos) {
        return new FractionFormat2().parse(text, pos);
    }

    @Test
    void parsesMixedNumbersAndSimpleFractions() {
        assertEquals(new Coefficient(3, 2), parse("1 1/2", new ParsePosition(0)));
        // The sign covers the whole mixed number: -(2 + 1/4) is -9/4, not -2 + 1/4.
        assertEquals(new Coefficient(-9, 4), parse("-2 1/4", new ParsePosition(0)));
        // Spaces around the slash are accepted, and 4/6 is reduced by the common factor 2.
        assertEquals(new Coefficient(2, 3), parse("4 / 6", new ParsePosition(0)));
        assertEquals(new Coefficient(BigInteger.valueOf(7)), parse("7", new ParsePosition(0)));
    }

    @Test
    void formatsAFractionalDoubleAsAMixedNumber() {
        assertEquals("1 1" + ActionKeys.separator("") + "2", new FractionFormat2().format(1.5));
    }

    @Test
    void refusesNegativePartsAndLeavesThePosition() {
        ParsePosition pos = new ParsePosition(0);
        assertNull(parse("1 -1/2", pos));
        assertEquals(0, pos.getIndex());
        pos = new ParsePosition(0);
        assertNull(parse("1 1/-2", pos));
        assertEquals(0, pos.getIndex());
        pos = new ParsePosition(0);
        // In "1 1x2" the x at index 3 is where the fraction fails, so that becomes the error index
        // while the index stays at 0.
        assertNull(parse("1 1x2", pos));
        assertEquals(0, pos.getIndex());
        assertEquals(3, pos.getErrorIndex());
    }

    @Test
    void fractionsAreKeptInLowestTerms() {
        // 6/-8 is divided by the common factor 2 and the sign moves to the numerator, giving -3/4.
        Coefficient c = new Coefficient(BigInteger.valueOf(6), BigInteger.valueOf(-8));
        assertEquals(BigInteger.valueOf(-3), c.getNumerator());
        assertEquals(BigInteger.valueOf(4), c.getDenominator());
    }
}
