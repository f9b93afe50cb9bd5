package unnamed;

/**
 * A named entry holding a tag, the id and type of the base it belongs to, and a value.
 */
public class ValueEntry {
    public final String name;
    public final int tag;
    public final short baseId;
    public final int baseType;
    public final Object value;

    public ValueEntry() {
        // The cast picks the String constructor, so the name is null, the numbers are 0 and the
        // value is null.
        this((String) null);
    }

    public ValueEntry(String name) {
        this.name = name;
        this.tag = 0;
        this.baseId = 0;
        this.baseType = 0;
        this.value = null;
    }

    public ValueEntry(int tag, short baseId, int baseType, Object value) {
        // A tag entry has no name, while a named entry has tag, base id and base type 0 and a null
        // value.
        this.name = null;
        this.tag = tag;
        this.baseId = baseId;
        this.baseType = baseType;
        this.value = value;
    }
}
