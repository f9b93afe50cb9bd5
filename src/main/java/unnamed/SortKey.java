package unnamed;

import java.util.Comparator;

/**
 * SortKey pairs a name with the named owner it belongs to.
 * 
 */
public class SortKey {
    public final NamedCode owner;

    public final String name;
    
    public static final Comparator NAME_ORDER = (a, b) -> ((SortKey) a).owner.code - ((SortKey) b).owner.code;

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
