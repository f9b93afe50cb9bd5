/*
 * Keeps Event nodes in a primary or a secondary list, chosen by each node's isPrimary, along with
 * an optional name index and a list of Listener objects. addNode checks that the node is non-null,
 * not registered, not already listed and not clashing by name, then attaches it to a lazily
 * created shared DispatchingListener; removeNode undoes this. refreshPrimary and activateSecondary
 * iterate over copies, so callbacks that add or remove nodes do not disturb the loop.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NamedItemRegistry {

    /**
     * Null until the first named node is added.
     */
    private Map<String, Event> nodesByName;
    private final List<Event> primaryNodes;
    private final List<Event> secondaryNodes = new ArrayList<>();
    /**
     * Null until the first addListener; getListenerArray returns an empty array in that case.
     */
    private List<Listener> listeners;
    private DispatchingListener context;

    public void activateSecondary() {
        final List<Event> nodes = new ArrayList<>(this.secondaryNodes);
        for (final Event node : nodes) {
            node.activate();
        }
    }

    public final void addListener(final Listener l) {
        // A null listener is ignored. Duplicates are allowed, so adding the same listener twice
        // stores it twice, and removeListener drops only the first occurrence.
        if (l == null) return;
        if (this.listeners == null)
            this.listeners = new ArrayList<>();
        this.listeners.add(l);
        return;
    }

    public void refreshPrimary() {
        final List<Event> nodes = new ArrayList<>(this.primaryNodes);
        for (final Event node : nodes) {
            node.refresh();
        }
    }

    private final void registerName(final String name, final Event node) {
        if (this.nodesByName == null)
            this.nodesByName = new HashMap<>();
        this.nodesByName.put(name, node);
        return;
    }

    public final void removeListener(final Listener l) {
        if (l == null) return;
        if (this.listeners != null) {
            this.listeners.remove(l);
        }
        return;
    }

    /**
     * Returns the live list rather than a copy, unlike getAllNodes.
     */
    public static List getSecondaryNodes(final NamedItemRegistry c) {
        return c.secondaryNodes;
    }

    public final void addNode(final Event n) {
        if (n == null)
            throw new IllegalArgumentException(ParseMessages
                    .message(""));
        if (n.isRegistered())
            throw new IllegalArgumentException(AbstractIndex
                    .xorReverse(""));
        // Both lists are checked, so a node cannot sit in both lists.
        if (this.primaryNodes.contains(n) || this.secondaryNodes.contains(n))
            throw new IllegalArgumentException(ParseMessages
                    .message(""));

        final String name = n.getName();
        if (name != null) {
            // A name already used by any registered node is rejected before anything is changed.
            if (this.findByName(name) != null)
                throw new IllegalArgumentException(AbstractIndex
                        .xorReverse("")
                        + name + "");
            this.registerName(name, n);
        }
        n.attach(this.getContext());

        // removeNode asks isPrimary again to choose the list; if the answer has changed, the node
        // is not found and removal throws.
        if (n.isPrimary())
            this.primaryNodes.add(n);
        else
            this.secondaryNodes.add(n);
    }

    private final DispatchingListener getContext() {
        if (this.context == null)
            this.context = new DispatchingListener(this, null);
        return this.context;
    }

    /**
     * Can return null if no listener was ever added.
     */
    public static List getListenerList(final NamedItemRegistry c) {
        return c.listeners;
    }

    public final Event findByName(final String name) {
        if (name == null)
            throw new IllegalArgumentException(AbstractIndex
                    .xorReverse(""));
        // Returns null for an unknown name, and also before any named node exists.
        return this.nodesByName == null ? null : this.nodesByName.get(name);
    }

    public static List getPrimaryNodes(final NamedItemRegistry c) {
        return c.primaryNodes;
    }

    public final List<Event> getAllNodes() {
        // Primary nodes come first, then secondary ones; the read-only list is a snapshot that
        // later changes do not affect.
        final ArrayList all = new ArrayList(this.primaryNodes);
        all.addAll(this.secondaryNodes);
        return Collections.unmodifiableList(all);
    }

    public NamedItemRegistry() {
        this.primaryNodes = new ArrayList<>();
    }

    public final Listener[] getListenerArray() {
        if (this.listeners == null)
            return new Listener[0];
        final Listener[] res = new Listener[this.listeners.size()];
        return this.listeners.toArray(res);
    }

    public final void removeNode(final Event n) {
        if (n == null)
            throw new IllegalArgumentException(ParseMessages
                    .message(""));
        if (n.isPrimary()) {
            if (!this.primaryNodes.remove(n))
                throw new IllegalArgumentException(AbstractIndex
                        .xorReverse(""));
        } else {
            if (!this.secondaryNodes.remove(n))
                throw new IllegalArgumentException(ParseMessages
                        .message(""));
        }

        final String name = n.getName();
        if (name != null) {
            // A named node was indexed by addNode, so the map must exist by this point.
            assert this.nodesByName != null;
            this.nodesByName.remove(name);
        }
        // Detaches from the same shared context instance that addNode attached to.
        n.detach(this.getContext());
    }
}
