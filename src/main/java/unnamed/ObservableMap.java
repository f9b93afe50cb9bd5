/*
 * Wraps a caller-supplied map and notifies registered Observers of changes made through it. put
 * reports a new key with onAdded and an existing key with onReplaced plus the old value, and
 * remove reports onRemoved with the old value. Reads go straight to the backing map, and writes
 * made to that map directly reach no listener. Listeners live in a CopyOnWriteArrayList, so adding
 * or removing one during a callback does not disturb the loop in progress.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ObservableMap<K, V> extends AbstractMap<K, V> implements Observable2<K, V> {
    private Set<Entry<K, V>> entrySetView;
    private Map<K, V> backingMap;
    private List<Observer> listeners;

    @Override
    public void putAll(final Map<? extends K, ? extends V> map) {
        // Each entry goes through put, so listeners get one onAdded or onReplaced per key, never a
        // single bulk event.
        final Iterator<?> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            final Object next = ((Iterator<Object>) iterator).next();
            this.put((K)next, (V)((Map<Object, Object>) map).get(next));
        }
    }

    @Override
    public int size() {
        return this.backingMap.size();
    }

    public void removeListener(final Observer observer) {
        this.listeners.remove(observer);
    }

    @Override
    public boolean containsKey(final Object o) {
        return this.backingMap.containsKey(o);
    }

    @Override
    public V remove(final Object o) {
        Object remove;
        // An absent key returns null with no notification; because presence is tested with
        // containsKey, a key mapped to null is still removed and reported.
        if (this.containsKey(o)) {
            remove = this.backingMap.remove(o);
            final Iterator<Observer> iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onRemoved(this, o, remove);
            }
        }
        else {
            remove = null;
        }
        return (V)remove;
    }

    @Override
    public boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    public ObservableMap(final Map<K, V> backingMap) {
        super();
        this.backingMap = backingMap;
        this.listeners = new CopyOnWriteArrayList<Observer>();
    }

    @Override
    public void clear() {
        final Iterator<K> iterator = this.keySet().iterator();
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    @Override
    public V get(final Object o) {
        return this.backingMap.get(o);
    }

    /**
     * Hands out the wrapped map itself, and changes made through it notify no one.
     */
    public static Map backingMapOf(final ObservableMap observableMap) {
        return observableMap.backingMap;
    }

    public void addListener(final Observer observer) {
        this.listeners.add(observer);
    }

    @Override
    public boolean containsValue(final Object o) {
        return this.backingMap.containsValue(o);
    }

    @Override
    public V put(final K k, final V v) {
        Object put;
        // The containsKey test picks the event: a key already present, even one mapped to null,
        // gives onReplaced with the old value, and otherwise onAdded with only the key. Listeners
        // run after the backing map has been updated.
        if (this.containsKey(k)) {
            put = this.backingMap.put(k, v);
            final Iterator<Observer> iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onReplaced(this, k, put);
            }
        }
        else {
            put = this.backingMap.put(k, v);
            final Iterator<Observer> iterator2 = this.listeners.iterator();
            while (iterator2.hasNext()) {
                iterator2.next().onAdded(this, k);
            }
        }
        return (V)put;
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        Set<Entry<K, V>> entrySetView;
        // Created on first use and cached; the keySet, values and clear that AbstractMap supplies
        // all run through this view.
        if (this.entrySetView != null) {
            entrySetView = this.entrySetView;
        }
        else {
            entrySetView = new EntrySetView(this, null);
            this.entrySetView = entrySetView;
        }
        return entrySetView;
    }
}
