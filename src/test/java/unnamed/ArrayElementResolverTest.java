/*
 * Tests that ArrayElementResolver reads, writes and types the elements of a Java array through a
 * ReaderContext. It turns integers, fractional numbers, numeric strings and booleans into indexes.
 * After a resolved read the context reports enabled, while a non-array base leaves the context's
 * flag as it was. The last test drives each refusal: a write or type lookup past either end, a
 * value of the wrong element type, an index object or string it cannot use, a read-only resolver
 * and a null context.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ArrayElementResolverTest {

    /**
     * JUnit 5 makes a new test instance for each test method by default, so every test starts from
     * a fresh context.
     */
    private final ReaderContext ctx = new ReaderContext();

    @Test
    void elementsAreReadAndWrittenByAnyKindOfIndex() {
        ArrayElementResolver arrays = new ArrayElementResolver();
        String[] frames = {"a", "b", "c"};
        assertEquals("b", arrays.getValue(ctx, frames, 1));
        assertTrue(ctx.isEnabled());
        assertEquals("c", arrays.getValue(ctx, frames, "2"));
        // A fractional index is cut toward zero, so 1.9 reads element 1.
        assertEquals("b", arrays.getValue(ctx, frames, 1.9));
        // The boolean true reads element 1, the same element as the integer 1.
        assertEquals("b", arrays.getValue(ctx, frames, true));
        // A read one past the end gives null, while the write and type lookup below throw
        // PropertyNotFoundException.
        assertNull(arrays.getValue(ctx, frames, 3));
        assertEquals(String.class, arrays.getType(ctx, frames, 0));
        // The write goes into the caller's own array, which the next line checks.
        arrays.setValue(ctx, frames, 0, "z");
        assertArrayEquals(new String[] {"z", "b", "c"}, frames);
        assertFalse(arrays.isReadOnly(ctx, frames, 0));
    }

    @Test
    void otherBasesAreLeftToTheNextResolver() {
        ctx.setEnabled(false);
        assertNull(new ArrayElementResolver().getValue(ctx, "abc", 0));
        assertFalse(ctx.isEnabled());
    }

    @Test
    void badIndexesValuesAndReadOnlyArraysAreRefused() {
        ArrayElementResolver arrays = new ArrayElementResolver();
        Integer[] keys = {1, 2};
        assertThrows(PropertyNotFoundException.class, () -> arrays.setValue(ctx, keys, 2, 5));
        assertThrows(PropertyNotFoundException.class, () -> arrays.getType(ctx, keys, -1));
        assertThrows(ClassCastException.class, () -> arrays.setValue(ctx, keys, 0, "5"));
        assertThrows(IllegalArgumentException.class, () -> arrays.getValue(ctx, keys, new Object()));
        assertThrows(NumberFormatException.class, () -> arrays.getValue(ctx, keys, "first"));
        assertThrows(ReadOnlyException.class, () -> new ArrayElementResolver(true).setValue(ctx, keys, 0, 3));
        assertThrows(NullPointerException.class, () -> arrays.getValue(null, keys, 0));
    }
}
