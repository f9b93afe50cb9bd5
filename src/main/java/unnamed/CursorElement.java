package unnamed;

/**
 * The entry of a {@link FunctionModel} that a cursor stands on: its value is
 * read from the cursor and written back to the vector at the cursor's index.
 */
public final class CursorElement extends CountedFunction {

    private final FunctionModel source;
    private final IntDoubleHashMapIterator cursor;

    public CursorElement(FunctionModel source, IntDoubleHashMapIterator cursor) {
        this.source = source;
        this.cursor = cursor;
    }

    @Override
    public double getValue() {
        // Read from the cursor, so it shows the entry the cursor stands on now.
        return this.cursor.value();
    }

    @Override
    public void setParameter(double parameter) {
        // Written through the vector by its key, because the cursor is only read.
        this.source.setEntry(this.cursor.key(), parameter);
    }
}
