/*
 * Checks KurtosisStatistic in two ways. It is computed over a whole array and by filling values
 * one at a time, and for 1..10 both give the bias-corrected excess kurtosis -1.2. It refuses
 * changes when built on a moment accumulator supplied from outside.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class KurtosisStatisticTest {

    private static final double[] DATA = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

    @Test
    void kurtosisOfArrayAndOfRunningValuesAgree() {
        KurtosisStatistic k = new KurtosisStatistic();
        assertEquals(-1.2, k.evaluateAll(DATA), 1e-12);
        KurtosisStatistic running = new KurtosisStatistic();
        for (double d : DATA) {
            running.fill(d);
        }
        assertEquals(-1.2, running.norm(), 1e-12);
        // The copy keeps the count of the ten values filled in.
        assertEquals(10, running.copy().size());
        // The values 1..10 have a squared deviation sum of 82.5, and 82.5 / 9 = 55/6.
        assertEquals(55.0 / 6, new VarianceStatistic().evaluate(DATA, 0, 10), 1e-12);
    }

    @Test
    void tooFewValuesSharedMomentsAndBadRanges() {
        // Three values are too few for a kurtosis, so the result is NaN.
        assertTrue(Double.isNaN(new KurtosisStatistic().evaluateAll(new double[] {1, 2, 3})));
        // Built on an external MomentAccumulator, the statistic can't be filled or cleared itself,
        // so both calls throw.
        KurtosisStatistic shared = new KurtosisStatistic(new MomentAccumulator());
        assertThrows(UnsupportedOperationException.class, () -> shared.fill(1));
        assertThrows(UnsupportedOperationException.class, shared::clear);
        // A range starting at 5 with length 10 runs past the end of the ten values.
        assertThrows(RuntimeException.class, () -> new KurtosisStatistic().evaluateRange(DATA, 5, 10));
    }
}
