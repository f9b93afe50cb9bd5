/*
 * A Map that also lets Observer objects be registered and removed.
 */
package unnamed;

import java.util.Map;

public interface Observable2<K, V> extends Map<K, V> {

    public abstract void addListener(Observer o);

    public abstract void removeListener(Observer o);

}
