package unnamed;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A property given by a path of bean property names, read from the source
 * object itself or from the value of a base property. Each name is read as a
 * bean property (through {@link ExtensionRegistry}, so that e.g. the value of a
 * slider counts) or, on a map, as a key. While an object has listeners, a
 * {@link PropertyBinding} follows the objects along the path for it and tells
 * the listeners when the value, or whether it can be written, changes.
 */
public final class BindingContext<S, V> extends ValueBase<S, V> {
    private static final Logger LOGGER = Logger.getLogger(BindingContext.class.getName());

    private final ValueBase<S, ?> base;
    private final PropertyPath path;
    /**
     * Entries exist only for sources that have listeners. Identity maps keep equal but distinct
     * sources apart.
     */
    private final Map<S, PropertyBinding> entries = new IdentityHashMap<S, PropertyBinding>();
    private final Map<S, List<EventSink>> listeners = new IdentityHashMap<S, List<EventSink>>();

    /**
     * @param base reads the object the path starts from; null: the path starts at the source
     * @param path the dotted path of property names
     */
    public BindingContext(ValueBase<S, ?> base, String path) {
        this.base = base;
        this.path = new PropertyPath(path);
    }

    @Override
    public Class<? extends V> getValueType(S source) {
        // entryOf may make a throwaway entry, and release in finally clears it so that it stays
        // attached to nothing.
        PropertyBinding entry = entryOf(source);
        try {
            if (!PropertyBinding.hasLastValueOf(entry)) {
                throw new UnsupportedOperationException(this.path + " can't be written");
            }
            Object writer = PropertyBinding.getLastValue(entry);
            // A setter gives the type of its one parameter; a map writer gives Object.
            return (Class<? extends V>) (writer instanceof Method ? ((Method) writer).getParameterTypes()[0] : Object.class);
        } finally {
            release(source, entry);
        }
    }

    @Override
    public V read(S source) {
        PropertyBinding entry = entryOf(source);
        try {
            if (!PropertyBinding.hasFinalValueOf(entry)) {
                throw new UnsupportedOperationException(this.path + " can't be read");
            }
            return (V) PropertyBinding.getFinalValue(entry);
        } finally {
            release(source, entry);
        }
    }

    @Override
    public void write(S source, V value) {
        PropertyBinding entry = entryOf(source);
        try {
            if (!PropertyBinding.hasLastValueOf(entry)) {
                throw new UnsupportedOperationException(this.path + " can't be written");
            }
            boolean oldWriteable = PropertyBinding.hasLastValueOf(entry);
            Object oldValue = PropertyBinding.getFinalValue(entry);
            Object[] values = PropertyBinding.getValues(entry);
            Object target = values[values.length - 1];
            Object writer = PropertyBinding.getLastValue(entry);
            // The entry is suspended during the write and resumed in finally even when the setter
            // throws.
            PropertyBinding.setSuspended(entry, true);
            try {
                // A map takes the value under the path's key. Other objects take it through the
                // setter, on the adapter when lookup gives one.
                if (writer instanceof Map) {
                    ((Map) writer).put(this.path.getDefault(), value);
                } else {
                    Object adapter = lookup(this, target, this.path.getDefault());
                    invoke((Method) writer, adapter != null ? adapter : target, value);
                }
            } finally {
                PropertyBinding.setSuspended(entry, false);
            }
            // Recomputed before notifying so that listeners see the new value. notifyChanged stays
            // silent when neither the value nor writability changed.
            PropertyBinding.recomputeFinalValue(entry);
            notifyChanged(this, oldWriteable, oldValue, entry);
        } finally {
            release(source, entry);
        }
    }

    @Override
    public boolean contains(S source) {
        PropertyBinding entry = entryOf(source);
        try {
            return PropertyBinding.hasFinalValueOf(entry);
        } finally {
            release(source, entry);
        }
    }

    @Override
    public boolean isEditable(S source) {
        PropertyBinding entry = entryOf(source);
        try {
            return PropertyBinding.hasLastValueOf(entry);
        } finally {
            release(source, entry);
        }
    }

    @Override
    public void addListener(S source, EventSink listener) {
        // A null listener is ignored.
        if (listener == null) {
            return;
        }
        List<EventSink> list = this.listeners.get(source);
        // The first listener for a source creates the entry that follows it; later listeners share
        // it.
        if (list == null) {
            list = new ArrayList<EventSink>();
            this.listeners.put(source, list);
            this.entries.put(source, new PropertyBinding(this, source, null));
        }
        list.add(listener);
    }

    @Override
    public void removeListener(S source, EventSink listener) {
        List<EventSink> list = this.listeners.get(source);
        // The entry is removed and cleared only when the last listener goes. Removing an unknown
        // listener does nothing.
        if (list != null && list.remove(listener) && list.isEmpty()) {
            this.listeners.remove(source);
            PropertyBinding.clearBinding(this.entries.remove(source));
        }
    }

    @Override
    public EventSink[] getListeners(S source) {
        List<EventSink> list = this.listeners.get(source);
        // Returns a copy, so listeners may remove themselves while the array is being walked, e.g.
        // in notifyChanged.
        return list == null ? new EventSink[0] : list.toArray(new EventSink[0]);
    }

    @Override
    public String toString() {
        return getClass().getName() + "[" + (this.base == null ? "" : this.base + ".") + this.path + "]";
    }

    // the entry that follows the object, or a new one for this one call
    private PropertyBinding entryOf(S source) {
        PropertyBinding entry = this.entries.get(source);
        // A new entry is not stored, so the caller must pass it to release.
        return entry != null ? entry : new PropertyBinding(this, source, null);
    }

    private void release(S source, PropertyBinding entry) {
        // Only a throwaway entry is cleared; the stored entry stays for its listeners.
        if (this.entries.get(source) != entry) {
            PropertyBinding.clearBinding(entry);
        }
    }

    public static PropertyPath descriptorOf(BindingContext context) {
        return context.path;
    }

    /** The base property, or null. */
    public static ValueBase observerOf(BindingContext context) {
        return context.base;
    }

    /** The object the path starts from, or null when the base property can't give it. */
    public static Object readSource(BindingContext context, Object source) {
        if (context.base == null) {
            return source;
        }
        // A base that can't read the source gives null, which compute turns into unsetValue.
        return context.base.contains(source) ? context.base.read(source) : null;
    }

    /** The object that carries the property for the given object (e.g. the value of a slider), or null. */
    public static Object lookup(BindingContext context, Object object, String key) {
        return ExtensionRegistry.getValue(object, key);
    }

    /** The value of the property of the object, or {@link #unsetValue()} when it can't be read. */
    public static Object compute(BindingContext context, Object object, String key) {
        // A missing object anywhere along the path makes the rest of the path unreadable.
        if (object == null || object == unsetValue()) {
            return unsetValue();
        }
        if (object instanceof Map) {
            Map map = (Map) object;
            // A key mapped to null counts as readable, so null and absent stay distinct.
            return map.containsKey(key) ? map.get(key) : unsetValue();
        }
        Object adapter = lookup(context, object, key);
        // The adapter, when there is one, carries the property in place of the object.
        Object target = adapter != null ? adapter : object;
        PropertyDescriptor pd = descriptor(target, key);
        if (pd == null || pd.getReadMethod() == null) {
            return unsetValue();
        }
        return invoke(pd.getReadMethod(), target);
    }

    /** What writes the property of the object: a setter, the map itself, or null when it can't be written. */
    public static Object evaluate(BindingContext context, Object object, String key) {
        if (object == null || object == unsetValue()) {
            return null;
        }
        if (object instanceof Map) {
            // A map is its own writer; write puts the value under the key.
            return object;
        }
        Object adapter = lookup(context, object, key);
        PropertyDescriptor pd = descriptor(adapter != null ? adapter : object, key);
        // A property without a setter gives null, which makes it read-only.
        return pd == null ? null : pd.getWriteMethod();
    }

    /** Starts listening to the property of the object. */
    public static void attach(BindingContext context, Object object, String key, PropertyBinding binding) {
        listen(context, object, key, binding, true);
    }

    /** Stops listening to the property of the object. */
    public static void detach(BindingContext context, Object object, String key, PropertyBinding binding) {
        listen(context, object, key, binding, false);
    }

    /** Tells the listeners of the binding's source if its value or writability changed. */
    public static void notifyChanged(BindingContext context, boolean oldWriteable, Object oldValue, PropertyBinding binding) {
        boolean writeable = PropertyBinding.hasLastValueOf(binding);
        Object value = PropertyBinding.getFinalValue(binding);
        // The values are compared with equals, so an equal new object counts as no change. null
        // compares safely.
        boolean valueChanged = oldValue == null ? value != null : !oldValue.equals(value);
        boolean writeableChanged = oldWriteable != writeable;
        if (!valueChanged && !writeableChanged) {
            return;
        }
        Object source = PropertyBinding.getSource(binding);
        ChangeSet change = new ChangeSet(context, source, valueChanged, oldValue, value, writeableChanged, writeable);
        for (EventSink l : context.getListeners(source)) {
            l.onStateChanged(change);
        }
    }

    public static void reportError(String where, String message) {
        // The two strings are joined as they are, so the caller supplies any separator.
        LOGGER.warning(where + message);
    }

    /** Stands for a value that can't be read. */
    public static Object unsetValue() {
        // A single marker object, compared by identity throughout.
        return ChangeSet.ABSENT;
    }

    private static void listen(BindingContext context, Object object, String key, PropertyBinding binding, boolean add) {
        if (object == null || object == unsetValue()) {
            return;
        }
        // Observable2 gets the binding for all its changes; the key is not used.
        if (object instanceof Observable2) {
            if (add) {
                ((Observable2) object).addListener(binding);
            } else {
                ((Observable2) object).removeListener(binding);
            }
            return;
        }
        Object adapter = lookup(context, object, key);
        Object target = adapter != null ? adapter : object;
        // Observable gets a listener for this key only.
        if (target instanceof Observable) {
            if (add) {
                ((Observable) target).addNamedListener(key, binding);
            } else {
                ((Observable) target).removeNamedListener(key, binding);
            }
            return;
        }
        // Other objects are tried by reflection, first the per-property method and then the
        // general one.
        String name = add ? "addPropertyChangeListener" : "removePropertyChangeListener";
        try {
            Method m = target.getClass().getMethod(name, String.class, PropertyChangeListener.class);
            invoke(m, target, key, binding);
        } catch (NoSuchMethodException e) {
            try {
                invoke(target.getClass().getMethod(name, PropertyChangeListener.class), target, binding);
            } catch (NoSuchMethodException e2) {
                // an object that tells no one of its changes
            }
        }
    }

    private static PropertyDescriptor descriptor(Object object, String key) {
        try {
            // The first descriptor with the name wins. A failed introspection is logged at FINE
            // and treated as no property.
            for (PropertyDescriptor pd : Introspector.getBeanInfo(object.getClass()).getPropertyDescriptors()) {
                if (pd.getName().equals(key)) {
                    return pd;
                }
            }
        } catch (IntrospectionException e) {
            LOGGER.log(Level.FINE, key, e);
        }
        return null;
    }

    private static Object invoke(Method method, Object target, Object... args) {
        try {
            // Lets public methods of non-public classes be called.
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // The getter's or setter's own exception is logged, then rethrown inside an
            // IllegalStateException.
            LOGGER.log(Level.FINE, method.getName(), e.getCause());
            throw new IllegalStateException(e.getCause());
        }
    }
}
