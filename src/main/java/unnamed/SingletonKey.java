/*
 * Serializable value provider whose primary and secondary values are fixed KeyKind constants; its
 * shared instance comes from JvProvider.
 */
package unnamed;

import java.io.Serializable;

public class SingletonKey
        implements ValueProvider<KeyKind>, Serializable {
    private static final long serialVersionUID =
                                -1257768487499119313L;

    public static SingletonKey instance() {
        return JvProvider.getInstance();
    }

    public KeyKind getPrimary() {
        return KeyKind.PRIMARY;
    }

    public SingletonKey(KeyAccess signature) {
        this();
    }

    private SingletonKey() {

    }

    public KeyKind getSecondary() {
        return KeyKind.SECONDARY;
    }

    /**
     * Deserialization returns the JvProvider instance in place of the copy just read.
     */
    private Object readResolve() {
        return JvProvider.getInstance();
    }
}
