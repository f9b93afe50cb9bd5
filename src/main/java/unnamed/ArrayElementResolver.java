/*
 * Reads, writes and reports the type of array elements, with the property acting as an index. Each
 * method acts only when the base is a Java array; it then marks the context with setEnabled(true)
 * and converts the property through toIndex. Any other base leaves the context untouched and gets
 * null back, or the readOnly flag from isReadOnly. A readOnly flag fixed at construction makes
 * setValue refuse writes.
 */
package unnamed;

import java.beans.FeatureDescriptor;
import java.lang.reflect.Array;
import java.util.Iterator;

/**
 * Resolves array indexed properties.
 */
public class ArrayElementResolver extends BaseAccessor {

    /**
     * Whether array elements are read-only.
     */
    private boolean readOnly;

    @Override
    public Iterator<FeatureDescriptor> getFeatureDescriptors(ContextBase context, Object base) {
        // No feature descriptors are offered, and callers get null rather than an empty iterator.
        return null;
    }

    @Override
    public void setValue(ContextBase context, Object base, Object property,
            Object value) {
        // A null context is rejected before the base is checked, so even non-array bases throw
        // here.
        if (context == null) {
            throw new NullPointerException();
        }

        if (base != null && base.getClass().isArray()) {
            context.setEnabled(true);
            if (this.readOnly) {
                // The read-only check comes after setEnabled, so the context is marked even when
                // the write is refused.
                throw new ReadOnlyException();
            }
            Class componentType = base.getClass().getComponentType();
            // A null value always passes. Otherwise the value's class must be assignable to the
            // component type: an Integer fits an Object[], but for an int[] the component type
            // int.class is not assignable from Integer.class, so this throws.
            if (!(value == null || componentType.isAssignableFrom(value
                    .getClass()))) {
                throw new ClassCastException();
            }
            int index = toIndex(property);
            // A negative or too-large index throws PropertyNotFoundException before Array.set
            // could raise its own bounds error.
            if (index >= 0 && index < Array.getLength(base)) {
                Array.set(base, index, value);
            } else {
                throw new PropertyNotFoundException();
            }
        }
    }

    @Override
    public boolean isReadOnly(ContextBase context, Object base, Object property) {
        if (context == null) {
            throw new NullPointerException();
        }

        if (base != null && base.getClass().isArray()) {
            context.setEnabled(true);
            int index = toIndex(property);
            if (index < 0 || index >= Array.getLength(base)) {

                throw new PropertyNotFoundException();
            }
        }
        // Non-array bases also receive the readOnly flag, without the context being marked.
        return this.readOnly;
    }

    @Override
    public Object getValue(ContextBase context, Object base, Object property) {
        if (context == null) {
            throw new NullPointerException();
        }

        if (base != null && base.getClass().isArray()) {
            context.setEnabled(true);
            int index = toIndex(property);
            // An out-of-range index falls through to null here, while setValue, isReadOnly and
            // getType throw for the same index.
            if (index >= 0 && index < Array.getLength(base)) {
                return Array.get(base, index);
            }
        }
        return null;
    }

    /**
     * Convert property Object to int index.
     */
    private int toIndex(Object property) {
        int index;
        // Integer is checked before the general Number branch, though both use intValue. Examples:
        // Character 'A' gives 65, Boolean true gives 1, Double 2.9 gives 2, Long 4294967297
        // truncates to 1, and "3" gives 3. A non-numeric string throws NumberFormatException, and
        // null or any other type throws IllegalArgumentException.
        if (property instanceof Integer) {
            index = ((Integer) property).intValue();
        } else if (property instanceof Character) {
            index = ((Character) property).charValue();
        } else if (property instanceof Boolean) {
            index = ((Boolean) property).booleanValue() ? 1 : 0;
        } else if (property instanceof Number) {
            index = ((Number) property).intValue();
        } else if (property instanceof String) {
            index = Integer.parseInt((String) property);
        } else {
            throw new IllegalArgumentException();
        }
        return index;
    }

    @Override
    public Class<?> getType(ContextBase context, Object base, Object property) {
        if (context == null) {
            throw new NullPointerException();
        }

        if (base != null && base.getClass().isArray()) {
            context.setEnabled(true);
            int index = toIndex(property);
            if (index < 0 || index >= Array.getLength(base)) {
                throw new PropertyNotFoundException();
            }
            // The reported type is the declared component type, not the runtime class of the
            // stored element.
            return base.getClass().getComponentType();
        }
        return null;
    }

    @Override
    public Class<?> getRootType(ContextBase context, Object base) {
        if (base != null && base.getClass().isArray()) {
            // Array bases report Integer as the property type, even though toIndex also accepts
            // other types.
            return Integer.class;
        }
        return null;
    }

    /**
     * Default construct marks property as readable and writeable.
     */
    public ArrayElementResolver() {
        this.readOnly = false;
    }

    /**
     * Construct with read/write ability.
     */
    public ArrayElementResolver(boolean readOnly) {
        this.readOnly = readOnly;
    }
}
