package unnamed;

/**
 * The property names of a document's property set.
 */
public class HandleObject extends Handle {

    private static final long serialVersionUID = 1L;

    public static HandleObject create() {
        // A new empty table on every call.
        return new HandleObject();
    }
}
