package unnamed;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

public final class PropertyInfo {

    /**
     * Creates a property info instance.
     * @param clazz bean declaring the property
     * @param propDesc property descriptor
     */
    public PropertyInfo(final Class<?> clazz, final PropertyDescriptor propDesc) {
        propertyDescriptor = propDesc;
        beanClass = clazz;
    }

    /**
     * @return read method
     */
    public Method getReadMethod() {
        if (readMethod == null) {
            readMethod = PropertyAccessor.findAccessibleMethod(beanClass, propertyDescriptor.getReadMethod());
        }
        return readMethod;
    }

    /**
     * Return true if no write method exists.
     */
    public boolean isReadOnly() {
        return getWriteMethod() == null;
    }

    /**
     * @return write method
     */
    public Method getWriteMethod() {
        if (writeMethod == null) {
            writeMethod = PropertyAccessor.findAccessibleMethod(beanClass, propertyDescriptor.getWriteMethod());
        }
        return writeMethod;
    }

    /**
     * @return property type
     */
    public Class getPropertyType() {
        return propertyDescriptor.getPropertyType();
    }

    private PropertyDescriptor propertyDescriptor;
    private Method readMethod;
    private Method writeMethod;
    private Class beanClass;
}
