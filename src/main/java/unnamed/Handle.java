package unnamed;

import java.util.HashMap;

/**
 * The names of the properties of one kind of property set, by property id.
 * The names themselves are hidden strings of the program, so the tables start out empty.
 */
public class Handle extends HashMap<Long, String> {

    private static final long serialVersionUID = 1L;

    public Handle() {
    }

    /** The names of the properties of the document-wide set */
    public static Handle createDefault() {
        // Each call gives a new empty table; no table is shared.
        return new Handle();
    }

    /** The names of the properties of the summary set */
    public static Handle createPrimary() {
        return new Handle();
    }

    /** The name of the property, null if it has none */
    public Object valueFor(long id) {
        // The id is boxed to match the Long keys; an id never put gives null.
        return get(id);
    }
}
