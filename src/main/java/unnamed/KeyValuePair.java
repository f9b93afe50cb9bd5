package unnamed;

/**
 * An immutable data record that maps a key to a
 * value. Either value may be null.
 */
public class KeyValuePair {
    /** The String key associated with this record. */
    private final String key;

    /** The String value associated with this record. */
    private final String value;

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    /**
     * Constructs a new KeyValuePair with the specified key and value. One or both values may
     * be null.
     * @param key the key
     * @param value the value
     */
    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    } // KeyValuePair(String, String)
} // class KeyValuePair
