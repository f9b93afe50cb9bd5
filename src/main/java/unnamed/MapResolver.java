/*
 * Resolves properties on java.util.Map bases: keys are read, written and listed through the map
 * itself, and any other base is left alone, with null or false returned and the context untouched.
 * The four context-taking methods getType, getValue, isReadOnly and setValue reject a null context
 * with NullPointerException, and they mark the context enabled whenever they handle a map.
 * Writability combines a per-instance flag, set at construction, with a check for the JDK's
 * unmodifiable map wrapper.
 */
package unnamed;

import java.beans.FeatureDescriptor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapResolver extends BaseAccessor {

   //
    // Fields
    //

    /**
     * true if resolver is read only.
     */
    private boolean readOnly;
    /**
     * The runtime class of the Collections.unmodifiableMap wrapper, taken once from an empty map
     * so that isReadOnly and setValue can recognize such wrappers by exact class; other kinds of
     * read-only map are not detected this way.
     */
    private static Class<?> unmodifiableMapClass = Collections.unmodifiableMap(new HashMap<>()).getClass();

    //
    // Resolver Methods
    //

    @Override
    public Class<?> getType(ContextBase context, Object base, Object property) {
        if (context == null) {
            throw new NullPointerException();
        }

        if (base != null && base instanceof Map) {
            context.setEnabled(true);
            // Map values may be of any type, so maps are reported as Object.
            return Object.class;
        }

        return null;
    }

    @Override
    public Object getValue(ContextBase context, final Object base, final Object property) {
        if (context == null) {
            throw new NullPointerException();
        }

        if (base != null && base instanceof Map) {
            context.setEnabled(true);
            Map map = (Map)base;

            // A missing key and a key mapped to null both yield null.
            return map.get(property);
        }

        return null;
    }

    @Override
    public boolean isReadOnly(ContextBase context, Object base, Object property) {
        if (context == null) {
            throw new NullPointerException();
        }

        if (base != null && base instanceof Map) {
            context.setEnabled(true);
            Map map = (Map)base;

            // Even a writable resolver reports read-only for a map whose exact class is the
            // unmodifiable wrapper.
            return readOnly || map.getClass() == unmodifiableMapClass;
        }

        return false;
    }

    @Override
    public void setValue(ContextBase context, final Object base, final Object property, Object value) {
        if (context == null) {
            throw new NullPointerException();
        }

        if (base != null && base instanceof Map) {
            context.setEnabled(true);
            Map map = (Map)base;

            //check whether the map is unmodifiable, or has been marked as read only
            if (readOnly || map.getClass() == unmodifiableMapClass) {
                throw new ReadOnlyException();
            }

            map.put(property, value);
        }
    }

    @Override
    public Iterator<FeatureDescriptor> getFeatureDescriptors(ContextBase context, Object base) {
        if (base != null && base instanceof Map) {
            Map map = (Map)base;
            Iterator keys = map.keySet().iterator();
            List list = new ArrayList();
            // One descriptor per key; a null key gets a null name and null type, and otherwise the
            // type is the key's class, not the value's.
            while (keys.hasNext()) {
                Object key = keys.next();
                FeatureDescriptor descriptor = new FeatureDescriptor();
                String keyString = key == null ? null : key.toString();
                descriptor.setName(keyString);
                descriptor.setDisplayName(keyString);
                descriptor.setShortDescription("");
                descriptor.setExpert(false);
                descriptor.setHidden(false);
                descriptor.setPreferred(true);
                descriptor.setValue("type", key == null ? null : key.getClass());
                descriptor.setValue("resolvableAtDesignTime", Boolean.TRUE);
                list.add(descriptor);
            }

            return list.iterator();
        }

        // Non-map bases yield null rather than an empty iterator.
        return null;
    }

    @Override
    public Class<?> getRootType(ContextBase context, Object base) {
        // Unlike the methods above, this one neither checks the context for null nor marks it.
        if (base != null && base instanceof Map) {
            return Object.class;
        }

        return null;
    }

    /**
     * Use this constructor to create a read only resolver.
     */
    public MapResolver(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Use this constructor to create a writable resolver.
     */
    public MapResolver() {
        readOnly = false;
    }

}
