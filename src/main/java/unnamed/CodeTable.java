/*
 * Maps integer codes to display labels through a fixed table built once when the class is
 * initialized. The static block fills the entries array with CountedLabel objects whose labels
 * come from KeyedStrings and PlainStrings, and lookupString then scans that array to return a
 * label. Class initialization must finish before any lookup, since lookupString reads the shared
 * static array and never changes it.
 */
package unnamed;

public class CodeTable {
    /**
     * Assigned exactly once, at the end of the static block; lookups only read it.
     */
    public static final CountedLabel[] entries;

    // Cached class object used when reporting a failed table setup
    public static Class cachedClass = null;

    /**
     * Linear scan in array order, so the first entry whose index equals code wins and later
     * duplicates would never be reached. Cost grows with the table length, 55 entries here.
     */
    public String lookupString(int code) {
        for (int i = 0; i < entries.length; i++) {
            if (entries[i].index == code) return entries[i].name;
        }
        // Reached only when no entry matches, so callers get an empty label rather than null for
        // an unknown code.
        return "";
    }


    static {
        // Built in a local first so the final field can be assigned after the try, whichever way
        // construction ends.
        CountedLabel[] displaceTable = null;

        try {
            // Each entry passes the same number twice and alternates between KeyedStrings and
            // PlainStrings for its label. Numbers run upward from 1000 to 1057 with some skipped,
            // then -998, 2999 and 10000 close the table. Any exception while building an entry
            // lands in the catch below.
            displaceTable = new CountedLabel[]{
                    new CountedLabel(1000, 1000, KeyedStrings.get("")),
                    new CountedLabel(1001, 1001, PlainStrings.get("")),
                    new CountedLabel(1003, 1003, KeyedStrings.get("")),
                    new CountedLabel(1005, 1005, PlainStrings.get("")),
                    new CountedLabel(1006, 1006, KeyedStrings.get("")),
                    new CountedLabel(1007, 1007, PlainStrings.get("")),
                    new CountedLabel(1008, 1008, KeyedStrings.get("")),
                    new CountedLabel(1009, 1009, PlainStrings.get("")),
                    new CountedLabel(1010, 1010, KeyedStrings.get("")),
                    new CountedLabel(1011, 1011, PlainStrings.get("")),
                    new CountedLabel(1012, 1012, KeyedStrings.get("")),
                    new CountedLabel(1013, 1013, PlainStrings.get("")),
                    new CountedLabel(1014, 1014, KeyedStrings.get("")),
                    new CountedLabel(1015, 1015, PlainStrings.get("")),
                    new CountedLabel(1016, 1016, KeyedStrings.get("")),
                    new CountedLabel(1017, 1017, PlainStrings.get("")),
                    new CountedLabel(1018, 1018, KeyedStrings.get("")),
                    new CountedLabel(1019, 1019, PlainStrings.get("")),
                    new CountedLabel(1020, 1020, KeyedStrings.get("")),
                    new CountedLabel(1021, 1021, PlainStrings.get("")),
                    new CountedLabel(1022, 1022, KeyedStrings.get("")),
                    new CountedLabel(1023, 1023, PlainStrings.get("")),
                    new CountedLabel(1024, 1024, KeyedStrings.get("")),
                    new CountedLabel(1025, 1025, PlainStrings.get("")),
                    new CountedLabel(1026, 1026, KeyedStrings.get("")),
                    new CountedLabel(1027, 1027, PlainStrings.get("")),
                    new CountedLabel(1028, 1028, KeyedStrings.get("")),
                    new CountedLabel(1029, 1029, PlainStrings.get("")),
                    new CountedLabel(1030, 1030, KeyedStrings.get("")),
                    new CountedLabel(1032, 1032, PlainStrings.get("")),
                    new CountedLabel(1033, 1033, KeyedStrings.get("")),
                    new CountedLabel(1034, 1034, PlainStrings.get("")),
                    new CountedLabel(1035, 1035, KeyedStrings.get("")),
                    new CountedLabel(1036, 1036, PlainStrings.get("")),
                    new CountedLabel(1037, 1037, KeyedStrings.get("")),
                    new CountedLabel(1038, 1038, PlainStrings.get("")),
                    new CountedLabel(1039, 1039, KeyedStrings.get("")),
                    new CountedLabel(1040, 1040, PlainStrings.get("")),
                    new CountedLabel(1041, 1041, KeyedStrings.get("")),
                    new CountedLabel(1042, 1042, PlainStrings.get("")),
                    new CountedLabel(1043, 1043, KeyedStrings.get("")),
                    new CountedLabel(1044, 1044, PlainStrings.get("")),
                    new CountedLabel(1045, 1045, KeyedStrings.get("")),
                    new CountedLabel(1046, 1046, PlainStrings.get("")),
                    new CountedLabel(1047, 1047, KeyedStrings.get("")),
                    new CountedLabel(1049, 1049, PlainStrings.get("")),
                    new CountedLabel(1050, 1050, KeyedStrings.get("")),
                    new CountedLabel(1051, 1051, PlainStrings.get("")),
                    new CountedLabel(1052, 1052, KeyedStrings.get("")),
                    new CountedLabel(1053, 1053, PlainStrings.get("")),
                    new CountedLabel(1054, 1054, KeyedStrings.get("")),
                    new CountedLabel(1057, 1057, PlainStrings.get("")),
                    new CountedLabel(-998, -998, KeyedStrings.get("")),
                    new CountedLabel(2999, 2999, PlainStrings.get("")),
                    new CountedLabel(10000, 10000, KeyedStrings.get(""))
            };
        } catch (Exception e) {
            // Resolves the reporting class on the first failure only and stores it in cachedClass,
            // so later failures reuse the same object.
            Log.report((cachedClass == null ? cachedClass = loadClass("") : cachedClass), e);
        }
        // Runs whether or not the try finished, meeting the rule that a static final field is
        // assigned exactly once.
        entries = displaceTable;
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError that carries it as
     * cause, so callers such as the static initializer need no try block.
     */
    public static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(classnotfoundexception);
        }
    }

}
