package unnamed;

/**
 * The names that go with a metadata item.
 */
public class ObjectHandle extends Handle {

    /**
     * A fixed id keeps serialized handles readable while the class shape stays the same.
     */
    private static final long serialVersionUID = 1L;
}
