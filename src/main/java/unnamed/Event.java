package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A binding between a property of a source object and a property of a target
 * object. Once bound ({@link #activate()}) it listens to both properties;
 * {@link #refresh()} copies the source value to the target, as does each change
 * of the source, and {@link #save()} copies the target value back. Its
 * {@link Listener}s hear of all this.
 */
public abstract class Event {
    private final String name;
    private final Object sourceObject;
    private final ValueBase sourceProperty;
    private final Object targetObject;
    private final ValueBase targetProperty;
    private final List<Listener> listeners = new ArrayList<Listener>();
    private ItemEventHandler handler;
    private boolean bound;
    private boolean updating;

    public Event(Object sourceObject, ValueBase sourceProperty, Object targetObject, ValueBase targetProperty, String name) {
        // Both properties are required; the source and target objects may be null.
        if (sourceProperty == null || targetProperty == null) {
            throw new IllegalArgumentException();
        }
        this.sourceObject = sourceObject;
        this.sourceProperty = sourceProperty;
        this.targetObject = targetObject;
        this.targetProperty = targetProperty;
        this.name = name;
    }

    /** Called when the binding is bound. */
    public abstract void initialize();

    /** Called when the binding is unbound. */
    public abstract void dispose();

    public final String getName() {
        return this.name;
    }

    public Object getTargetObject() {
        return this.targetObject;
    }

    public final ValueBase getTargetProperty() {
        return this.targetProperty;
    }

    /** Whether the binding is bound. */
    public final boolean isPrimary() {
        return this.bound;
    }

    /** Whether the binding already belongs to a {@link NamedItemRegistry}. */
    public final boolean isRegistered() {
        // Registration is known only by a DispatchingListener among the listeners.
        for (Listener l : this.listeners) {
            if (l instanceof DispatchingListener) {
                return true;
            }
        }
        return false;
    }

    public final void attach(Listener listener) {
        // Null is ignored; the same listener may be added twice, and detach removes one
        // occurrence.
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    public final void detach(Listener listener) {
        this.listeners.remove(listener);
    }

    /** Binds: starts listening to both properties. */
    public final void activate() {
        // Binding twice throws, as does unbinding when not bound.
        if (this.bound) {
            throw new IllegalStateException();
        }
        // A new handler for each binding; deactivate removes this same instance, so it is kept
        // until then.
        this.handler = new ItemEventHandler(this, null);
        this.sourceProperty.addListener(this.sourceObject, this.handler);
        this.targetProperty.addListener(this.targetObject, this.handler);
        // Set before initialize and the notices, so both already see isPrimary() as true.
        this.bound = true;
        initialize();
        // Iterates over a copy, so a listener may attach or detach while being notified without a
        // ConcurrentModificationException.
        for (Listener l : new ArrayList<Listener>(this.listeners)) {
            l.eventActivated(this);
        }
    }

    /** Unbinds: stops listening to both properties. */
    public final void deactivate() {
        if (!this.bound) {
            throw new IllegalStateException();
        }
        // Runs while still bound and listening, before the handler is removed.
        dispose();
        this.sourceProperty.removeListener(this.sourceObject, this.handler);
        this.targetProperty.removeListener(this.targetObject, this.handler);
        this.handler = null;
        this.bound = false;
        for (Listener l : new ArrayList<Listener>(this.listeners)) {
            l.eventDeactivated(this);
        }
    }

    /** Copies the source value to the target. */
    public final void refresh() {
        copy(this.sourceProperty, this.sourceObject, this.targetProperty, this.targetObject);
    }

    /** Copies the target value back to the source. */
    public final void save() {
        copy(this.targetProperty, this.targetObject, this.sourceProperty, this.sourceObject);
    }

    // copies the value of one side to the other and tells the listeners how it went
    private void copy(ValueBase fromProperty, Object from, ValueBase toProperty, Object to) {
        EventArgs failure = null;
        // Nothing is written when the source has no value or the target cannot be edited;
        // listeners get a failure result.
        if (!fromProperty.contains(from) || !toProperty.isEditable(to)) {
            failure = EventArgs.failedResult();
        } else {
            // Marks the binding's own write, so the changes it causes can be told apart through
            // isUpdating; finally clears it even when the write throws.
            this.updating = true;
            try {
                toProperty.write(to, fromProperty.read(from));
            } catch (RuntimeException ex) {
                failure = EventArgs.ofException(ex);
            } finally {
                this.updating = false;
            }
        }
        // Each listener gets exactly one notice per copy: updated on success, changed with the
        // failure otherwise.
        for (Listener l : new ArrayList<Listener>(this.listeners)) {
            if (failure == null) {
                l.eventUpdated(this);
            } else {
                l.eventChanged(this, failure);
            }
        }
    }

    /** The source changed while bound: copies the new value to the target. */
    protected void sourceChanged(ChangeSet change) {
        // Changes that are not relevant are not copied.
        if (change.isRelevant()) {
            refresh();
        }
    }

    /** The target changed while bound: nothing more by default. */
    protected void targetChanged(ChangeSet change) {
    }

    /** Whether the binding is writing a value itself (its own changes are then not handled). */
    public static boolean isUpdating(Event event) {
        return event.updating;
    }

    public static ValueBase getLastItem(Event event) {
        return event.sourceProperty;
    }

    public static Object getLastState(Event event) {
        return event.sourceObject;
    }

    /** The source changed: tells the listeners, then {@link #sourceChanged}. */
    public static void handleRepeatedChange(Event event, ChangeSet change) {
        // Listeners hear of the change even while unbound; the copy happens only when bound.
        for (Listener l : new ArrayList<Listener>(event.listeners)) {
            l.beforeChange(event, change);
        }
        if (event.bound) {
            event.sourceChanged(change);
        }
    }

    /** The target changed: tells the listeners, then {@link #targetChanged}. */
    public static void handleNewChange(Event event, ChangeSet change) {
        // Listeners hear of the change even while unbound; targetChanged runs only when bound.
        for (Listener l : new ArrayList<Listener>(event.listeners)) {
            l.afterChange(event, change);
        }
        if (event.bound) {
            event.targetChanged(change);
        }
    }
}
