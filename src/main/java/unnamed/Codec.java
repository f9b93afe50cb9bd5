package unnamed;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A registry of the tags of one kind of directory: their codes and names.
 * There is one registry a name; asking for a name again gives the same
 * registry back.
 */
public final class Codec implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * One registry per name for the whole program, guarded by forName's class lock.
     */
    private static final Map<String, Codec> REGISTRIES = new HashMap<String, Codec>();

    private final String name;

    private final Map<Integer, String> tagNames = new HashMap<Integer, String>();

    private Codec(final String name) {
        this.name = name;
    }

    /** Returns the registry of the given name, created on first use. */
    public static synchronized Codec forName(final String name) {
        Codec codec = REGISTRIES.get(name);
        // Lookup and insert happen under one lock, so two threads never get different registries
        // for one name.
        if (codec == null) {
            codec = new Codec(name);
            REGISTRIES.put(name, codec);
        }
        return codec;
    }

    public static Codec of(final String name) {
        return forName(name);
    }

    public static Codec create(final String name) {
        return forName(name);
    }

    /** Returns the registry whose key {@link #getKey()} gave. */
    public static Codec forKey(final String key) {
        return forName(key);
    }

    /** The key under which this registry can be found again. */
    public String getKey() {
        return name;
    }

    /**
     * Registers a tag.
     *
     * @return the key of the tag, to look its values up with
     */
    public synchronized Object define(final int code, final String tagName) {
        tagNames.put(code, tagName);
        return code;
    }

    public Object register(final int code, final String tagName) {
        return define(code, tagName);
    }

    /** Returns the name of the tag of that code, or null when it is not registered. */
    public synchronized String getTagName(final int code) {
        return tagNames.get(code);
    }

    @Override
    public String toString() {
        return name;
    }
}
