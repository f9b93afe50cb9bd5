/*
 * Supplies a new, empty, naturally ordered TreeSet on each get call, so callers never share a set.
 */
package unnamed;

import java.util.TreeSet;

public class SortedSetSupplier implements Provider2 {
    public final GsonContext factory;

    @Override
    public Object get() {
        return new TreeSet<>();
    }

    public SortedSetSupplier(GsonContext factory) {
        this.factory = factory;
    }
}
