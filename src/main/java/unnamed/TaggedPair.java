/*
 * BaseTag extended with a fixed tag name and value. The constructor takes the value before the
 * name.
 */
package unnamed;

public class TaggedPair extends BaseTag {
    public final String tagName;
    public final String tagValue;

    public TaggedPair(final String id, final String description, final String value, final String name) {
        super(id, description);
        tagValue = value;
        tagName = name;
    }
}
