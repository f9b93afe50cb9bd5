/*
 * Resolves bean properties by JavaBeans introspection, caching each class's descriptors as
 * PropertyInfo on first use so later lookups are map reads. getType, getValue, setValue and
 * isReadOnly share one pattern. A null context throws, and a null base or property gives null or
 * false or does nothing. Otherwise the context is enabled and findProperty supplies the
 * descriptor. Getters and setters are invoked reflectively, and their failures are wrapped in
 * ProgramException. A read-only accessor refuses writes to any non-null base and property.
 */
package unnamed;

import java.beans.BeanInfo;
import java.beans.FeatureDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resolves the properties of Java beans through their getters and setters.
 */
public class PropertyAccessor extends BaseAccessor {

    /**
     * When true, setValue throws before looking the property up, and isReadOnly answers true
     * without resolving it.
     */
    private final boolean readOnly;

    /** The properties of each class seen, by name. */
    private final Map<Class<?>, Map<String, PropertyInfo>> cache = new ConcurrentHashMap<>();

    public PropertyAccessor() {
        this(false);
    }

    public PropertyAccessor(boolean readOnly) {
        this.readOnly = readOnly;
    }

    @Override
    public Class<?> getType(ContextBase context, Object base, Object property) {
        if (context == null) {
            throw new NullPointerException();
        }
        if (base == null || property == null) {
            return null;
        }
        // The context is enabled only once base and property are both non-null, so null pairs pass
        // through untouched.
        context.setEnabled(true);
        // Throws PropertyNotFoundException when the class has no such property rather than
        // returning null.
        return findProperty(base, property).getPropertyType();
    }

    @Override
    public Object getValue(ContextBase context, Object base, Object property) {
        if (context == null) {
            throw new NullPointerException();
        }
        if (base == null || property == null) {
            return null;
        }
        context.setEnabled(true);
        Method m = findProperty(base, property).getReadMethod();
        if (m == null) {
            throw new PropertyNotFoundException(ErrorMessages3.format(ErrorMessages3.decode(""), base.getClass().getName(), property));
        }
        try {
            // A null argument array calls the no-argument getter. An exception thrown inside the
            // getter reaches the caller as the cause of a ProgramException.
            return m.invoke(base, (Object[]) null);
        } catch (InvocationTargetException e) {
            throw new ProgramException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new ProgramException(e);
        }
    }

    @Override
    public void setValue(ContextBase context, Object base, Object property, Object value) {
        if (context == null) {
            throw new NullPointerException();
        }
        if (base == null || property == null) {
            return;
        }
        context.setEnabled(true);
        // This check follows the enabling of the context and precedes the lookup, so it throws
        // even for a property that does not exist.
        if (readOnly) {
            throw new ReadOnlyException(ErrorMessages3.format(ErrorMessages3.decode(""), base.getClass().getName()));
        }
        Method m = findProperty(base, property).getWriteMethod();
        // A property with only a getter is reported as read-only, naming the class and the
        // property.
        if (m == null) {
            throw new ReadOnlyException(ErrorMessages3.format(ErrorMessages3.decode(""), base.getClass().getName(), property));
        }
        try {
            m.invoke(base, value);
        } catch (InvocationTargetException e) {
            throw new ProgramException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new ProgramException(e);
        }
    }

    @Override
    public boolean isReadOnly(ContextBase context, Object base, Object property) {
        if (context == null) {
            throw new NullPointerException();
        }
        if (base == null || property == null) {
            return false;
        }
        context.setEnabled(true);
        // Short-circuits: a read-only accessor answers true even for a missing property, while a
        // writable one throws if the property cannot be found.
        return readOnly || findProperty(base, property).isReadOnly();
    }

    @Override
    public Iterator<FeatureDescriptor> getFeatureDescriptors(ContextBase context, Object base) {
        // Unlike the other methods, this one neither checks nor enables the context. Failed
        // introspection gives null rather than an exception.
        if (base == null) {
            return null;
        }
        try {
            BeanInfo info = Introspector.getBeanInfo(base.getClass());
            PropertyDescriptor[] pds = info.getPropertyDescriptors();
            List<FeatureDescriptor> list = new ArrayList<>(pds.length);
            for (PropertyDescriptor pd : pds) {
                // Each descriptor is tagged with its property type and marked resolvable at design
                // time before it is handed out.
                pd.setValue(TYPE, pd.getPropertyType());
                pd.setValue(RESOLVABLE_AT_DESIGN_TIME, Boolean.TRUE);
                list.add(pd);
            }
            return list.iterator();
        } catch (IntrospectionException e) {
            return null;
        }
    }

    @Override
    public Class<?> getRootType(ContextBase context, Object base) {
        return base != null ? Object.class : null;
    }

    private PropertyInfo findProperty(Object base, Object property) {
        Class<?> type = base.getClass();
        // The map is filled completely before it is put in the cache, so readers never see it
        // half-built. Two threads may still introspect the same class at once, and the last put
        // wins.
        Map<String, PropertyInfo> props = cache.get(type);
        if (props == null) {
            props = new HashMap<>();
            try {
                for (PropertyDescriptor pd : Introspector.getBeanInfo(type).getPropertyDescriptors()) {
                    props.put(pd.getName(), new PropertyInfo(type, pd));
                }
            } catch (IntrospectionException e) {
                throw new ProgramException(e);
            }
            cache.put(type, props);
        }
        // The property is matched by its toString form, so a key whose string is "exposure" finds
        // the property introspection names "exposure", for example from getExposure.
        PropertyInfo info = props.get(property.toString());
        if (info == null) {
            throw new PropertyNotFoundException(ErrorMessages3.format(ErrorMessages3.decode(""), type.getName(), property));
        }
        return info;
    }

    /**
     * The given method, or the same method declared by a public class or
     * interface above the type when the method's own class is not public.
     * Null when there is none.
     */
    public static Method findAccessibleMethod(Class<?> type, Method m) {
        // A public declaring type ends the search at once. For a non-public one, interfaces are
        // tried before the superclass, and each match is checked again against the class that
        // declares it.
        if (m == null || Modifier.isPublic(type.getModifiers())) {
            return m;
        }
        for (Class<?> inf : type.getInterfaces()) {
            try {
                Method mp = inf.getMethod(m.getName(), m.getParameterTypes());
                Method found = findAccessibleMethod(mp.getDeclaringClass(), mp);
                if (found != null) {
                    return found;
                }
            } catch (NoSuchMethodException e) {
                // not declared by this interface
            }
        }
        // getMethod finds public methods anywhere above, so the recursion continues from the class
        // that actually declares the match.
        Class<?> sup = type.getSuperclass();
        if (sup != null) {
            try {
                Method mp = sup.getMethod(m.getName(), m.getParameterTypes());
                Method found = findAccessibleMethod(mp.getDeclaringClass(), mp);
                if (found != null) {
                    return found;
                }
            } catch (NoSuchMethodException e) {
                // not declared above
            }
        }
        // Reached when no public type above declares the method.
        return null;
    }
}
