package unnamed;

import java.util.Iterator;

/**
 * Iterates the elements of a {@link FunctionModel}; {@link #next()} always
 * returns the same view object, moved along by the cursor.
 */
public class ElementIterator
        implements Iterator<CountedFunction> {

    private final CountedFunction element;
    public final
    FunctionModel source;
    private final IntDoubleHashMapIterator cursor;

    public boolean hasNext() {
        return cursor.hasNext();
    }

    public CountedFunction next() {
        cursor.advance();
        return element;
    }

    public ElementIterator(
            FunctionModel source) {
        this.source = source;
        cursor = FunctionModel.elementsOf(source).iterator();
        element =
                new CursorElement(source, cursor);
    }

    public void remove() {
        throw new UnsupportedOperationException(
                Messages4.decode(
                        ""));
    }


}
