/*
 * Introspects a bean class once, at construction, and indexes each JavaBeans property descriptor
 * by name. Later getProperty calls are plain map lookups that return the prebuilt PropertyInfo, or
 * null for an unknown name.
 */
package unnamed;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Map;

public final class ClassPropertyCache {
   private final Map<String, PropertyInfo> properties =new HashMap<String, PropertyInfo>();
   private final Class beanClass;

   public ClassPropertyCache(Class<?> bean) {
      this.beanClass = bean;
      BeanInfo info;

      PropertyDescriptor[] descriptors;
      try {
         info = Introspector.getBeanInfo(bean);
         descriptors = info.getPropertyDescriptors();
      } catch (IntrospectionException e) {
         // An introspection failure is rethrown unchecked as ProgramException, so construction
         // fails rather than producing an empty cache.
         throw new ProgramException(e);
      }

      for (PropertyDescriptor p: descriptors) {
         properties.put(p.getName(), new PropertyInfo(bean, p));
      }
   }

   public PropertyInfo getProperty(String name) {
      return properties.get(name);
   }
}
