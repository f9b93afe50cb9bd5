package unnamed;

/**
 * A property of a property set section: its id, its value type code and its value.
 */
public class Tag {

    protected long id;
    protected long type;
    protected Object value;

    /**
     * Leaves id and type at 0 and value null.
     */
    public Tag() {
    }

    public Tag(long id, long type, Object value) {
        this.id = id;
        this.type = type;
        this.value = value;
    }

    // Decoders of the hidden strings: give their argument back unchanged.
    public static String create(String s) {
        // The argument comes back unchanged, as with text and decode below.
        return s;
    }

    public static String text(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public long getId() {
        return id;
    }

    public long getType() {
        return type;
    }

    /**
     * Same as getId.
     */
    public long getKey() {
        return getId();
    }

    /**
     * Returns the type code, not a position.
     */
    public long getIndex() {
        return getType();
    }

    public Object getValue() {
        return value;
    }
}
