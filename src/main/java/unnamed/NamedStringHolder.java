/*
 * Holder with get and set pairs for three strings: a name, a key and a value.
 */
package unnamed;

public interface NamedStringHolder extends BaseHolder {
    String getName();
    void setName(String name);
    void setValue(String value);
    String getKey();
    String getValue();
    void setKey(String key);
}
