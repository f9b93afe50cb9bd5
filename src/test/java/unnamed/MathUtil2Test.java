package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MathUtil2Test {

    @Test
    void approximateSinesHoldForNegativeAngles() {
        // -2 lies below -PI/2, -4 below -PI and -6 below -3PI/2 once reduced by whole turns
        for (double a : new double[] {-2, -4, -6}) {
            assertEquals(Math.sin(a), MathUtil2.sinFloat((float) a), 0.002, "sinFloat " + a);
            assertEquals(Math.sin(a), MathUtil2.sinDouble(a), 0.002, "sinDouble " + a);
        }
    }

    @Test
    void aPowerOfTwoIsItsOwnLog2Floor() {
        assertEquals(8, MathUtil2.log2Floor(8));
        assertEquals(8, MathUtil2.log2Floor(15));
    }
}
