/*
 * Routes property reads, writes, type lookups and read-only checks through resolveTarget. When
 * ExtensionRegistry holds a non-null value for the base object and a String property, the
 * superclass accessor works on that value instead of the base. getFeatureDescriptors merges the
 * superclass descriptors with the registry's descriptors for the base's class. A registry entry
 * replaces a superclass entry that has the same name.
 */
package unnamed;

import java.beans.FeatureDescriptor;
import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BeanInfoMerger extends PropertyAccessor {

    public BeanInfoMerger(ReaderContext owner, BeanFactory xmlFactory) {
        this(owner);
    }

    private BeanInfoMerger(ReaderContext owner) {
        super();
        this.owner = owner;
    }

    @Override
    public boolean isReadOnly(ContextBase context, Object base, Object property) {
        return super.isReadOnly(context, resolveTarget(base, property), property);
    }

    /**
     * Falls back to the original instance when the instance is null, the key is not a String, or
     * the registry returns null. So a null base still reaches the superclass unchanged.
     */
    private Object resolveTarget(Object instance, Object propertyKey) {
        if (instance != null && propertyKey instanceof String) {
            Object value = ExtensionRegistry.getValue(instance, (String) propertyKey);
            if (value != null) {
                return value;
            }
        }
        return instance;
    }

    @Override
    public Object getValue(ContextBase context, Object base, Object property) {
        return super.getValue(context, resolveTarget(base, property), property);
    }

    @Override
    public Iterator<FeatureDescriptor> getFeatureDescriptors(ContextBase context, Object base) {
        Iterator<FeatureDescriptor> iter = super.getFeatureDescriptors(context, base);
        // The superclass iterator is drained only when the registry has descriptors for this
        // class. Otherwise it is returned as is, still unconsumed.
        if (base != null) {
            List<PropertyDescriptor> descriptors = ExtensionRegistry.getPropertyDescriptors(base.getClass());
            if (descriptors.size() > 0) {
                // Keying by name makes the registry loop below overwrite a superclass descriptor
                // of the same name. Because it is a HashMap, the returned order does not follow
                // the superclass order.
                Map<String, FeatureDescriptor> map = new HashMap<>();
                while (iter.hasNext()) {
                    FeatureDescriptor descriptor = iter.next();
                    map.put(descriptor.getName(), descriptor);
                }
                for (PropertyDescriptor descriptor : descriptors) {
                    // A registry descriptor with a null property type is skipped, so it neither
                    // overrides nor adds an entry.
                    if (descriptor.getPropertyType() != null) {
                        // The attributes are set on the registry's own descriptor objects, so
                        // every later call repeats them on the same instances.
                        descriptor.setValue("type", descriptor.getPropertyType());
                        descriptor.setValue("resolvableAtDesignTime", Boolean.TRUE);
                        map.put(descriptor.getName(), descriptor);
                    }
                }
                return map.values().iterator();
            }
        }
        return iter;
    }

    @Override
    public Class<?> getType(ContextBase context, Object base, Object property) {
        return super.getType(context, resolveTarget(base, property), property);
    }

    @Override
    public void setValue(ContextBase context, Object base, Object property, Object value) {
        super.setValue(context, resolveTarget(base, property), property, value);
    }

    public final ReaderContext owner;
}
