/*
 * Pairs a name with a one-byte type code taken from the TYPE_ constants.
 */
package unnamed;

public class CodeEntry {
    public static final byte TYPE_NONE = 0;
    public static final byte TYPE_ARCHIVE = 4;
    public static final byte TYPE_LINK = 5;
    private byte type;
    private String name;
    public static final byte TYPE_TEXT = 1;
    public static final byte TYPE_BINARY = 3;
    public static final byte TYPE_NUMBER = 2;
    
    public String getName() {
        return this.name;
    }

    public byte getType() {
        return this.type;
    }

    /**
     * Leaves type at its default of zero, which equals TYPE_NONE.
     */
    public CodeEntry(final String arg_name) {
        this.name = arg_name;
    }

    public CodeEntry(final String arg_name, final byte arg_type) {
        this.name = arg_name;
        this.type = arg_type;
    }
}
