package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The kinds of TIFF directory by their type number, and the joining of tag tables.
 */
public final class DescriptorTable2 {

    private DescriptorTable2() {
    }

    /** The kind of directory of that type: image directories (0, 1...) are valid, the sub directories not. */
    public static LabeledEntry lookup(int type) {
        if (type >= 0)
            return new NamedValue3(type, ImageDirectory.lookup(type));
        return new DisabledEntry(type, ImageDirectory.lookup(type));
    }

    /** The keys of all the tables, in order. */
    public static EntryKey[] of(EntryKey[][] tables) {
        // A raw list, but every element is an EntryKey, so the array cast holds.
        List all = new ArrayList();
        for (int i = 0; i < tables.length; i++) {
            for (int j = 0; j < tables[i].length; j++)
                all.add(tables[i][j]);
        }
        // Order follows the tables, then the positions within them; duplicates are kept.
        return (EntryKey[]) all.toArray(new EntryKey[all.size()]);
    }
}
