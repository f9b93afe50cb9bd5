/*
 * Runs NonZeroIndexIterator over small anonymous SparseArray vectors backed by a double array. It
 * checks that only non-zero entries are visited, each with its index and value, and that running
 * past the end or removing throws.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.jupiter.api.Test;

class NonZeroIndexIteratorTest {

    /**
     * The varargs array is captured as it is, so setEntry writes into that same array.
     */
    static SparseArray vector(double... values) {
        return new SparseArray() {
            public int size() {
                return values.length;
            }

            public double getEntry(int index) {
                return values[index];
            }

            public void setEntry(int index, double value) {
                values[index] = value;
            }
        };
    }

    @Test
    void visitsOnlyTheNonZeroEntries() {
        NonZeroIndexIterator it = new NonZeroIndexIterator(vector(0, 3, 0, 0, 5, 0));
        List<String> seen = new ArrayList<>();
        while (it.hasNext()) {
            // Each element is cast to IndexCursor to read its position and value.
            IndexCursor c = (IndexCursor) it.next();
            seen.add(c.getIndex() + "=" + c.getValue());
        }
        // Of six entries only index 1 (value 3) and index 4 (value 5) are non-zero.
        assertEquals(List.of("1=3.0", "4=5.0"), seen);
    }

    @Test
    void endAndRemovalAreRefused() {
        // With all zeros hasNext is false at once, next throws NoSuchElementException, and remove
        // is unsupported.
        NonZeroIndexIterator it = new NonZeroIndexIterator(vector(0, 0, 0));
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
        assertThrows(UnsupportedOperationException.class, it::remove);
    }
}
