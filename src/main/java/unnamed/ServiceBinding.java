package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds the service referenced by {@link #serviceClass()} to the annotated
 * type or field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface ServiceBinding
{
  /**
   * The service class to bind.
   * @return the service
   */
  Class<?> serviceClass();

  /**
   * Flag if the service instance is required. By default
   * the value is <code>true</code>
   * @return flag
   */
  boolean required() default true;
}
