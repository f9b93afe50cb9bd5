package unnamed;

import java.util.Map;

/**
 * A section of a property set: its format id, its properties and, when it has one, the
 * dictionary of property names (property id 0). The code page is property 1.
 */
public abstract class Context2 {

    /** The format id of the section */
    protected DataBuffer2 header;
    /** Where the section starts in its stream, -1 for a new one */
    protected long position;
    /** The size in bytes of the written section */
    protected int size;
    /**
     * Starts empty, so the lookups below find nothing instead of failing on null.
     */
    protected Tag[] entryArray = new Tag[0];
    /** Property names by property id */
    protected Map<Long, String> strings;

    protected Context2() {
    }

    // Decoders of the hidden strings: give their argument back unchanged.
    public static String decode(String s) {
        return s;
    }

    public static String unscramble(String s) {
        return s;
    }

    public DataBuffer2 getHeader() {
        return header;
    }

    public int getSize() {
        return size;
    }

    public Tag[] toArray() {
        return entryArray;
    }

    public int getEntryCount() {
        return entryArray.length;
    }

    /** The value of the property with the id, null if there is none */
    public Object getEntry(long id) {
        // Linear scan over the entries; with duplicate ids the first entry wins.
        for (Tag entry : entryArray) {
            if (entry.getId() == id) {
                return entry.getValue();
            }
        }
        return null;
    }

    /** The code page of the strings (property 1), -1 if it isn't set */
    public int getCodePage() {
        Object codePage = getEntry(1L);
        // Only an Integer value counts. A value of another type, or no property 1 at all, gives
        // -1.
        return codePage instanceof Integer ? (Integer) codePage : -1;
    }

    public Map<Long, String> getStrings() {
        return strings;
    }

    public Map<Long, String> getNamesById() {
        return getStrings();
    }
}
