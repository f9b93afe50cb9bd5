package unnamed;

import java.util.HashMap;

/**
 * Holds, for each thread, its map of resource bundles keyed by locale.
 */
public class BundleThreadLocal extends ThreadLocal {
    @Override
    protected Object initialValue() {
        // Each thread gets its own new map on its first get, so no map is shared between threads.
        return new HashMap();
    }
}
