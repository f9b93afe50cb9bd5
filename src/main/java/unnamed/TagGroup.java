package unnamed;

/**
 * The tag sets of the directories, by name: {@link #named} gives the set of
 * a name, shared by every directory of that kind; its
 * {@link TagDescriptor#define} adds a tag and gives back the key its value
 * is kept under.
 */
public final class TagGroup {

    /**
     * No instances: only the static method is used.
     */
    private TagGroup() {
    }

    /** The tag set of the given name, made on first use. */
    public static TagDescriptor named(String name) {
        // Gives the same object that TagDescriptor.create gives for that name.
        return TagDescriptor.create(name);
    }
}
