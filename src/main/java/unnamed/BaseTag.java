package unnamed;

/**
 * A tag with an id and a description.
 */
public class BaseTag {
    public final String id;
    public final String description;

    /**
     * Both strings are kept as given, with no check.
     */
    public BaseTag(final String id, final String description) {
        this.id = id;
        this.description = description;
    }
}
