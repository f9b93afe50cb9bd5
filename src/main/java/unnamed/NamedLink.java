/*
 * BaseKey subtype with no state; both constructors pass straight to BaseKey.
 */
package unnamed;

public final class NamedLink
        extends BaseKey {
    public NamedLink(String key) {
        super(key);
    }

    public NamedLink(KeyPart a, KeyPart b) {
        super(a, b);
    }
}
