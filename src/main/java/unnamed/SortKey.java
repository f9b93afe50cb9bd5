package unnamed;

import java.util.Comparator;

/**
 * SortKey pairs a name with the named owner it belongs to.
 * 
 */
public class SortKey {
    public final NamedCode owner;

    public final String name;
    
    public static final Comparator NAME_ORDER = new SortKeyComparator();

    public SortKey(NamedCode owner, String name)
    {
        this.owner = owner;
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public String getOwnerName() {
        return this.owner.name;
    }
}
