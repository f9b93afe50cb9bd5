package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Decides which fields and classes are left out of JSON: static and
 * transient fields, synthetic fields, and anonymous and local classes. For an
 * excluded class it gives an adapter that writes null and skips the value
 * when reading.
 */
public final class FieldFilter implements ConverterFactory {
  /**
   * A field with either modifier is left out.
   */
  private static final int EXCLUDED_MODIFIERS = Modifier.TRANSIENT | Modifier.STATIC;

  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeKey<T> type) {
    Class<?> rawType = type.getRawType();
    boolean skipWrite = excludeClass(rawType, true);
    boolean skipRead = excludeClass(rawType, false);
    // The class is excluded in neither direction, so this factory gives no adapter (null).
    if (!skipWrite && !skipRead) {
      return null;
    }
    @SuppressWarnings("unchecked")
    TypeAdapter<T> adapter = new LazyTypeAdapter(this, skipRead, skipWrite, gson, type);
    return adapter;
  }

  public boolean excludeField(Field field, boolean serialize) {
    if ((field.getModifiers() & EXCLUDED_MODIFIERS) != 0) {
      return true;
    }
    if (field.isSynthetic()) {
      return true;
    }
    // A field is also left out when its declared type is an excluded class.
    return excludeClass(field.getType(), serialize);
  }

  public boolean excludeClass(Class<?> clazz, boolean serialize) {
    // An enum constant with a body is an anonymous class, so enums are tested first and kept. The
    // serialize flag changes nothing here.
    return !Enum.class.isAssignableFrom(clazz) && (clazz.isAnonymousClass() || clazz.isLocalClass());
  }
}
