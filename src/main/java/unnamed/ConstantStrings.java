package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class ConstantStrings {
    /**
     * Returns the very string it is given, null included.
     */
    public static String decode(String s) {
        return s;
    }

    public static String get(String s) {
        return s;
    }

    public static String lookup(String s) {
        return s;
    }

    /** The book the records of a stream give: its external sheet references, sheet names and string table */
    public static BlockModel create(ExternalSheetRecord[] refs, StringTag[] sheets, StringTableRecord strings) {
        // Each call builds a new model from the given records.
        return new BlockModel(refs, sheets, strings);
    }
}
