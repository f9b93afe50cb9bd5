package unnamed;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A tag, known by its number and name. A tag set is a descriptor that
 * holds the tags added to it; the sets are kept by name, so that every
 * directory of a kind shares one.
 */
public class TagDescriptor implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Shared by every caller. ConcurrentHashMap lets sets be made from several threads.
     */
    private static final Map<String, TagDescriptor> SETS = new ConcurrentHashMap<>();

    /** The tag number; -1 for a tag set. */
    public final int tag;
    public final String name;
    private final Map<Integer, TagDescriptor> tags = new LinkedHashMap<>();

    protected TagDescriptor(int tag, String name) {
        this.tag = tag;
        this.name = name;
    }

    /** The tag set of the given name, made on first use. */
    public static TagDescriptor create(String name) {
        // computeIfAbsent makes at most one set per name, so two calls with one name give the same
        // object.
        return SETS.computeIfAbsent(name, n -> new TagDescriptor(-1, n));
    }

    /** Adds a tag to this set and gives it back as the key for its value. */
    public synchronized Object addTag(int tag, String name) {
        TagDescriptor t = new TagDescriptor(tag, name);
        // A second tag with the same number replaces the first but keeps its place in the order.
        tags.put(tag, t);
        // A new object on each call. Without an equals of its own, the keys from two calls never
        // match.
        return t;
    }

    /** Adds a tag to this set, as {@link #addTag} does. */
    public Object define(int tag, String name) {
        return addTag(tag, name);
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // For example, name "A" and tag 7 give "A (7)"; a tag set shows -1.
        return name + " (" + tag + ")";
    }
}
