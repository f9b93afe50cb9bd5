/*
 * Checks WeightedNearestNeighbor on the four corners of the unit square. Constant values give a
 * constant, a query on a sample gives that sample's value exactly, and the centre lands near the
 * mean of the corner values. A value array shorter than the samples is refused.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class WeightedNearestNeighborTest {

    @Test
    void interpolatesBetweenSamplesAndReturnsASampleValueOnIt() {
        double[][] samples = {{0, 0}, {1, 0}, {0, 1}, {1, 1}};
        double[] values = {1, 1, 1, 1};
        WeightedNearestNeighbor f = new WeightedNearestNeighbor(samples, values, 2, 200, new UnitVectorGenerator(2));
        assertEquals(1.0, f.interpolate(new double[] {0.3, 0.6}), 1e-12);
        values = new double[] {0, 1, 2, 3};
        f = new WeightedNearestNeighbor(samples, values, 2, 200, new UnitVectorGenerator(2));
        // The tolerance is 0.0: on a sample point the result must equal that sample's value, not a
        // blend.
        assertEquals(3.0, f.interpolate(new double[] {1, 1}), 0.0);
        double mid = f.interpolate(new double[] {0.5, 0.5});
        // (0.5, 0.5) is equally far from all four corners, so the plain mean (0+1+2+3)/4 = 1.5 is
        // expected, within 0.3 either way.
        assertEquals(1.5, mid, 0.3);
        assertThrows(DimensionMismatchException.class,
                () -> new WeightedNearestNeighbor(samples, new double[] {1}, 2, 10, new UnitVectorGenerator(2)));
    }
}
