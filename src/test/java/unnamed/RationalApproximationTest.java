/*
 * Checks the best fraction for a double whose denominator stays within a bound, its sign included,
 * and that a value whose whole part is too large for an int is refused.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class RationalApproximationTest {

    static String fraction(double x, int maxDenom) {
        RationalApproximation r = new RationalApproximation(x, maxDenom);
        return r.getNumerator() + "/" + r.getDenominator();
    }

    @Test
    void bestFractionBelowTheDenominatorBound() {
        assertEquals("3/4", fraction(0.75, 100));
        // Bound 100 stops at 22/7; a bound of 1000 reaches 355/113.
        assertEquals("22/7", fraction(Math.PI, 100));
        assertEquals("355/113", fraction(Math.PI, 1000));
        // The numerator carries the sign.
        assertEquals("-7/3", fraction(-7.0 / 3, 10));
    }

    @Test
    void wholePartsBeyondIntegersAreRefused() {
        // 1e10 is above Integer.MAX_VALUE, which is about 2.1e9.
        assertThrows(IllegalArgumentException.class, () -> new RationalApproximation(1e10, 10));
    }
}
