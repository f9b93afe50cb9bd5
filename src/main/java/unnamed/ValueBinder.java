package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The other side of a table column ({@link ValueNode}): the value being edited
 * in one of its cells. Reading gives the node's pending value, writing stores
 * a new one; it can be written while the column is enabled.
 */
public final class ValueBinder extends ValueBase<Object, Object> {
    public final TableNode owner;
    /**
     * Copy-on-write, so a listener may add or remove listeners while write is notifying them.
     */
    private final List<EventSink> listeners = new CopyOnWriteArrayList<EventSink>();
    private ValueNode node;

    public ValueBinder(TableNode owner, DefaultMarker marker) {
        this.owner = owner;
    }

    /** Ties the property to its column. */
    public static void bind(ValueBinder binder, ValueNode node) {
        // Until bind is called, contains and isEditable are false, and getValueType and read need
        // a bound node.
        binder.node = node;
    }

    @Override
    public Class<?> getValueType(Object source) {
        return this.node.getValueType();
    }

    @Override
    public Object read(Object source) {
        return ValueNode.getPendingValue(this.node);
    }

    @Override
    public void write(Object source, Object value) {
        if (!isEditable(source)) {
            throw new UnsupportedOperationException();
        }
        // The old value is read before the new one is stored, so listeners get both.
        Object oldValue = ValueNode.getPendingValue(this.node);
        ValueNode.storePending(this.node, value);
        // One list is shared by all sources, so every listener hears every change whatever source
        // it was added for.
        for (EventSink l : this.listeners) {
            l.onStateChanged(new ChangeSet(this, source, true, oldValue, value, false, true));
        }
    }

    @Override
    public boolean contains(Object source) {
        return this.node != null;
    }

    @Override
    public boolean isEditable(Object source) {
        return this.node != null && this.node.isEnabled();
    }

    @Override
    public void addListener(Object source, EventSink listener) {
        // Null listeners are dropped, so the loop in write never meets a null.
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    @Override
    public void removeListener(Object source, EventSink listener) {
        // Removing a listener that was never added changes nothing.
        this.listeners.remove(listener);
    }

    @Override
    public EventSink[] getListeners(Object source) {
        return this.listeners.toArray(new EventSink[0]);
    }
}
