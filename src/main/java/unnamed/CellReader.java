package unnamed;

/**
 * Reads the values of the cells of an {@link ItemSource}: the value of a column
 * for one element.
 */
public final class CellReader {
    public final ItemSource owner;
    private ListContext column;
    private ReadResult result;

    public CellReader(ItemSource owner, ListContext column) {
        this.owner = owner;
        this.column = column;
    }

    /** Reads the value of the column for the element; {@link #getResult()} gives it. */
    public void read(ListContext column, Object item) {
        // The column passed here replaces the one given to the constructor.
        this.column = column;
        ValueBase property = column.getValue();
        // An element the property doesn't hold gives a result flagged true with a null value, not
        // an exception.
        if (property.contains(item)) {
            this.result = new ReadResult(false, property.read(item));
        } else {
            this.result = new ReadResult(true, null);
        }
    }

    /**
     * Null until read has been called once.
     */
    public ReadResult getResult() {
        return this.result;
    }
}
