package unnamed;

/**
 * The value read for a cell, or none when the element doesn't have it.
 */
public final class ReadResult {
    private final boolean isNull;
    private final Object value;

    /**
     * isNull tells a missing value apart from a value that is itself null.
     */
    public ReadResult(boolean isNull, Object value) {
        this.isNull = isNull;
        this.value = value;
    }

    /** Whether no value could be read. */
    public boolean isNull() {
        return this.isNull;
    }

    public Object getValue() {
        return this.value;
    }
}
