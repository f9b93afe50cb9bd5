package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class CombinationIteratorTest {

    @Test
    void runsThroughAllCombinationsLastDimensionFastest() {
        CombinationIterator it = new IndexGrid(2, 3).iterator();
        List<String> seen = new ArrayList<>();
        while (it.hasNext()) {
            int pos = it.next();
            // next returns the running position, counting from 0 in step with the visits.
            assertEquals(seen.size(), pos);
            seen.add(it.getIndex(0) + "," + it.getIndex(1));
        }
        assertEquals(List.of("0,0", "0,1", "0,2", "1,0", "1,1", "1,2"), seen);
        // After the last step the indices stay on the final combination, the last value in each
        // dimension.
        assertArrayEquals(new int[] {1, 2}, it.currentIndices());
        assertFalse(it.hasNext());
    }

    @Test
    void refusesEmptyDimensionsAndRemoval() {
        // A zero-length dimension would leave nothing to visit, so it is refused at construction.
        assertThrows(IllegalArgumentException.class, () -> new IndexGrid(2, 0));
        assertThrows(UnsupportedOperationException.class, () -> new IndexGrid(1).iterator().remove());
    }
}
