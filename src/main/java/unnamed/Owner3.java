package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The list of elements that a list, table or combo box binding shows: the
 * binding writes the list here and its parts listen to it. The property holds
 * one list for the binding, whatever the object asked; while it is not enabled
 * it can be neither read nor written.
 */
public final class Owner3<TS> extends ValueBase<TS, List> {
    /**
     * A listener may add or remove listeners during fire, since the loop walks the snapshot taken
     * when it started.
     */
    private final List<EventSink> listeners = new CopyOnWriteArrayList<EventSink>();
    private boolean enabled;
    /**
     * The value is null whenever enabled is false. setEnabled clears it, and writes require
     * enabled.
     */
    private List value;

    public void setEnabled(boolean enabled) {
        // Setting the same state fires no event.
        if (this.enabled == enabled) {
            return;
        }
        // A disabled property reports ABSENT as its value, so listeners see the list appear or
        // vanish.
        Object oldValue = this.enabled ? this.value : ChangeSet.ABSENT;
        this.enabled = enabled;
        // Both directions drop the list, so a later enable starts from null rather than the old
        // list.
        this.value = null;
        Object newValue = enabled ? null : ChangeSet.ABSENT;
        // flagged: the parts that show the list wait for the list itself
        fire(new FlaggedEntry(this, this, null, true, oldValue, newValue, true, enabled, true));
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public Class<? extends List> getValueType(TS source) {
        // The three accessors throw while disabled. Callers can test contains or isEditable first,
        // as both report the enabled state.
        if (!this.enabled) {
            throw new UnsupportedOperationException();
        }
        return List.class;
    }

    @Override
    public List read(TS source) {
        if (!this.enabled) {
            throw new UnsupportedOperationException();
        }
        return this.value;
    }

    @Override
    public void write(TS source, List value) {
        if (!this.enabled) {
            throw new UnsupportedOperationException();
        }
        List oldValue = this.value;
        this.value = value;
        // Fires on every write, even when the same list is written again.
        fire(new FlaggedEntry(this, this, null, true, oldValue, value, false, true));
    }

    /**
     * Writes the list like {@link #write}, but flagged: the parts of the binding
     * that show the list leave this change alone.
     */
    public void setValues(TS source, List value) {
        if (!this.enabled) {
            throw new UnsupportedOperationException();
        }
        List oldValue = this.value;
        this.value = value;
        fire(new FlaggedEntry(this, this, null, true, oldValue, value, false, true, true));
    }

    @Override
    public boolean contains(TS source) {
        return this.enabled;
    }

    @Override
    public boolean isEditable(TS source) {
        return this.enabled;
    }

    @Override
    public void addListener(TS source, EventSink listener) {
        // A null listener is ignored, so fire never meets a null.
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    @Override
    public void removeListener(TS source, EventSink listener) {
        // Removes one registration. A listener added twice is called twice and needs two removals.
        this.listeners.remove(listener);
    }

    @Override
    public EventSink[] getListeners(TS source) {
        // A fresh array, so changing it leaves the registrations as they are.
        return this.listeners.toArray(new EventSink[0]);
    }

    /**
     * Listeners run in the order added, on the caller's thread. An exception from one skips the
     * rest.
     */
    private void fire(ChangeSet change) {
        for (EventSink l : this.listeners) {
            l.onStateChanged(change);
        }
    }
}
