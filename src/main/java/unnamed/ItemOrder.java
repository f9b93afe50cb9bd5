package unnamed;

import java.util.Comparator;
import java.util.List;

/**
 * Orders the entries of a directory by tag number, as TIFF wants them; entries of one tag keep
 * the order they had in the directory.
 */
public class ItemOrder implements Comparator {

    private final List order;

    public ItemOrder(ClassBuilder directory) {
        this.order = directory.getEntries();
    }

    public int compare(Object a, Object b) {
        MemberEntry e1 = (MemberEntry) a;
        MemberEntry e2 = (MemberEntry) b;
        if (e1.tag != e2.tag)
            return e1.tag < e2.tag ? -1 : 1;
        return order.indexOf(e1) - order.indexOf(e2);
    }
}
