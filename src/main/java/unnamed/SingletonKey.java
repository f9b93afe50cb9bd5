package unnamed;

import java.io.Serializable;

public class SingletonKey
        implements ValueProvider<KeyPart>, Serializable {
    private static final long serialVersionUID =
                                -1257768487499119313L;

    public static SingletonKey instance() {
        return SingletonKeyHolder.getInstance();
    }

    public KeyPart getPrimary() {
        return KeyPart.PRIMARY;
    }

    public SingletonKey(KeyAccess signature) {
        this();
    }

    private SingletonKey() {

    }

    public KeyPart getSecondary() {
        return KeyPart.SECONDARY;
    }

    private Object readResolve() {
        return SingletonKeyHolder.getInstance();
    }
}
