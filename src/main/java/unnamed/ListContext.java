package unnamed;

/**
 * A column of a list or table binding: the property that reads the column's
 * value from each element, the property on the other side, the column index
 * and the column's name.
 */
public abstract class ListContext {
    /**
     * Not final, unlike the other fields: setIndex can move the column.
     */
    private int column;
    private final ValueBase value;
    private final ValueBase binder;
    private final String name;

    public ListContext(int column, ValueBase value, ValueBase binder, String name) {
        // Only the value property is required; the binder and the name may be null.
        if (value == null) {
            throw new IllegalArgumentException();
        }
        this.column = column;
        this.value = value;
        this.binder = binder;
        this.name = name;
    }

    /** The property that reads the column's value from an element. */
    public final ValueBase getValue() {
        return this.value;
    }

    /** The property on the other side of the column. */
    public final ValueBase getBinder() {
        return this.binder;
    }

    public final int getIndex() {
        return this.column;
    }

    public final void setIndex(int column) {
        this.column = column;
    }

    public final String getName() {
        return this.name;
    }
}
