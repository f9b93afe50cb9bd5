package unnamed;

import java.util.Comparator;

/**
 * Orders the entries of a directory by tag number, as TIFF wants them; entries of one tag keep
 * the order they had in the directory, as the sort is stable.
 */
public class ItemOrder implements Comparator {

    public ItemOrder(ClassBuilder directory) {
    }

    public int compare(Object a, Object b) {
        // Equal tags compare as 0 and keep their order; arguments that are not MemberEntry throw
        // ClassCastException.
        return Integer.compare(((MemberEntry) a).tag, ((MemberEntry) b).tag);
    }
}
