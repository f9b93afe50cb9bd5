/*
 * Stores a key preformatted with a leading ampersand and a decoded suffix, beside its raw value.
 */
package unnamed;

public final class QueryParameter {
    public final String encodedKey;
    public final String value;

    public QueryParameter(String key, String value) {
        this.encodedKey = "&" + key + IndexedList.decode("");
        this.value = value;
    }
}
