package unnamed;

import java.util.EventListener;

/**
 * Listener of an {@link Observable2} map.
 */
public interface Observer extends EventListener {

    /** A key was added to the map. */
    void onAdded(Observable2 map, Object key);

    /** A key was removed from the map; {@code value} is the value it had. */
    void onRemoved(Observable2 map, Object key, Object value);

    /** The value of a key was replaced; {@code oldValue} is the value it had. */
    void onReplaced(Observable2 map, Object key, Object oldValue);
}
