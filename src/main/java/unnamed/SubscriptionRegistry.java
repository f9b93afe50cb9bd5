/*
 * Tracks which subscribers listen on which type-and-path key by keeping two maps in step:
 * targetToKeys maps a subscriber to its keys, and keyToTargets maps each key to its subscribers.
 * Subscribers in registered bypass keys entirely. register drops their keyed subscriptions,
 * subscribe ignores them from then on, and listenersFor returns them for every key along with that
 * key's own subscribers.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SubscriptionRegistry {

    private Map keyToTargets;
    private Set registered;
    private Map targetToKeys;
    

    private void unsubscribeAll(Subscriber target) {
        Set keys = (Set) SubscriptionRegistry.this.targetToKeys.remove(target);
        if (keys != null) {
            Iterator it = keys.iterator();
            while (it.hasNext()) {
                unlink(target, (PathKey) it.next());
            }
        }
    }
    
    public void subscribe(Subscriber target, DataType2 type, String path) {
        if (this.registered.contains(target)) return;
        Set s = (Set) SubscriptionRegistry.this.targetToKeys.get(target);
        if (s == null) {
            s = new HashSet();
            SubscriptionRegistry.this.targetToKeys.put(target, s);
        }
        PathKey k = new PathKey(type, path);
        // Only a newly added key links the target into keyToTargets, so repeating a subscription
        // leaves both maps unchanged.
        if (s.add(k)) {
            Set subscribers = (Set) SubscriptionRegistry.this.keyToTargets.get(k);
            if (subscribers == null) {
                subscribers = new HashSet();
                SubscriptionRegistry.this.keyToTargets.put(k, subscribers);
            }
            subscribers.add(target);
        }
    }
    
    public SubscriptionRegistry() {
        this.registered = new HashSet();
        this.keyToTargets = new HashMap();
        this.targetToKeys = new HashMap();
    }
    

    private void unlink(Subscriber target, PathKey key) {
        Set c = (Set) SubscriptionRegistry.this.keyToTargets.get(key);
        c.remove(target);
        // Empty subscriber sets are removed, so keyToTargets keeps only keys that still have a
        // subscriber.
        if (c.size() == 0) SubscriptionRegistry.this.keyToTargets.remove(key);
    }
    
    public void register(Subscriber target) {
        if (!this.registered.contains(target)) {
            unsubscribeAll(target);
            this.registered.add(target);
        }
    }
    

    
    public Iterator listenersFor(DataType2 type, String path) {
        // Starts from a copy of registered, so the returned iterator walks a fresh set and a
        // subscriber that is both registered and keyed appears once.
        Set c = new HashSet(this.registered);
        Set r = (Set) this.keyToTargets.get(new PathKey(type, path));
        if (r != null) c.addAll(r);
        return c.iterator();
    }
}
