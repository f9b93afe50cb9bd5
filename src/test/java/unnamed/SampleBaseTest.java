/*
 * Checks how two sample sources refill a vector from its first and last entries. The linear one
 * spaces values evenly, rounds them for integers and returns the same vector when the last entry
 * is null. The node-based one leaves the first value slowly, still ends on the last value and
 * never decreases.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class SampleBaseTest {

    @Test
    void rampsRunBetweenTheFirstAndTheLastValue() {
        Vector<Object> source = new Vector<Object>(Arrays.asList(1.0, 0.0, 0.0, 0.0, 3.0));
        // Five entries from 1.0 to 3.0 give a step of (3 - 1) / 4 = 0.5; the zeros in the middle
        // play no part.
        assertEquals(Arrays.asList(1.0, 1.5, 2.0, 2.5, 3.0), new LinearSampleSource().scaleDouble(source));

        // the nodes ease in: they leave the first value slowly and still end on the last
        Vector eased = new ChebyshevNodes().scaleDouble(source);
        assertEquals(5, eased.size());
        assertEquals(1.0, (Double) eased.get(0), 1e-9);
        assertEquals(3.0, (Double) eased.get(4), 1e-6);
        assertTrue((Double) eased.get(1) - 1.0 < 0.05);
        for (int i = 1; i < 5; i++) {
            assertTrue((Double) eased.get(i) >= (Double) eased.get(i - 1));
        }
    }

    @Test
    void wholeNumberRampsAreRoundedAndAMissingEndLeavesTheValues() {
        Vector<Object> source = new Vector<Object>(Arrays.asList(0, 5, 5, 10));
        // From 0 to 10 over three steps gives 3.33 and 6.67, which round to 3 and 7.
        assertEquals(Arrays.asList(0, 3, 7, 10), new LinearSampleSource().scaleInteger(source));

        Vector<Object> open = new Vector<Object>(Arrays.asList(2.0, 4.0, null));
        assertSame(open, new LinearSampleSource().scaleDouble(open));
    }
}
