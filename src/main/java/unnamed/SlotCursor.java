package unnamed;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

/**
 * Cursor over the full slots of an open-addressing map: {@link #advance()} moves to the next
 * entry, {@link #check()} guards a read of it. Fails if the map changes meanwhile.
 */
abstract class SlotCursor {

    private final IntSupplier modCount;

    private final Supplier<byte[]> states;

    private final byte full;

    private final int referenceCount;

    /** The slot of the entry the cursor stands on. */
    protected int current;

    private int next;

    SlotCursor(final IntSupplier modCount, final Supplier<byte[]> states, final byte full) {
        this.modCount = modCount;
        this.states = states;
        this.full = full;
        // The change count at creation; any later difference fails the cursor.
        this.referenceCount = modCount.getAsInt();
        // Starts before slot 0, so the first scan begins at slot 0.
        next = -1;
        try {
            // Finds the first entry; current is -1 after this call.
            advance();
        } catch (NoSuchElementException nsee) {
            // the map is empty: hasNext() is false
        }
    }

    public boolean hasNext() {
        return next >= 0;
    }

    /** Moves to the next entry. */
    public void advance() {
        if (referenceCount != modCount.getAsInt()) {
            throw new ConcurrentModificationException();
        }
        current = next;
        final byte[] slots = states.get();
        try {
            // Skips to the next full slot; running off the end ends the walk.
            while (slots[++next] != full) {
                // skip free and removed slots
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // -2 marks the end, so hasNext turns false.
            next = -2;
            // Throws only when no entry was left to move onto; one more call past the end throws,
            // since current is then -2.
            if (current < 0) {
                throw new NoSuchElementException();
            }
        }
    }

    /** Fails if the map has changed or the cursor stands on no entry. */
    protected void check() {
        if (referenceCount != modCount.getAsInt()) {
            throw new ConcurrentModificationException();
        }
        if (current < 0) {
            throw new NoSuchElementException();
        }
    }
}
