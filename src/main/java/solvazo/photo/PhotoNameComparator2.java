/*
 * Orders PhotoAdjustments case-insensitively by a looked-up column value. It falls back to each
 * item's sort key when either value is missing or both are equal.
 */
package solvazo.photo;

import java.util.Comparator;

import unnamed.ColumnKeys;
import unnamed.Texts;

class PhotoNameComparator2 implements Comparator<PhotoAdjustments> {

    public int compare(PhotoAdjustments o2, PhotoAdjustments o1) {

        String n1 = (String) o2.getColumnValues(Texts.decode(""));
        String n2 = (String) o1.getColumnValues(ColumnKeys.decode(""));
        if (n1 == null) n1 = "";
        if (n2 == null) n2 = "";
        // Equal names are cleared so that the sort-key fallback below breaks the tie; two "A"
        // values compare by sort key.
        if (n1.equals(n2)) {
            n1 = "";
            n2 = "";
        }
        if (n1.length() == 0 || n2.length() == 0) {
            n1 = o2.getSortKey();
            n2 = o1.getSortKey();
        }
        return n1.compareToIgnoreCase(n2);
    }
}
