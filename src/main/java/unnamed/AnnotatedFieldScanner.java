/*
 * Builds reflective object adapters by walking a class and each of its superclasses up to Object,
 * keeping every field that the FieldFilter admits for writing, reading or both. Each kept field
 * gets one binding per name: the naming strategy's name, or the Described description followed by
 * its tags, which are bound for reading only. A ServiceBinding annotation may supply the adapter
 * through the AdapterFactory; otherwise the Gson context's adapter is used. The bindings, in
 * insertion order, and a constructor from the GsonContext form the BeanObjectAdapter. A name bound
 * twice throws IllegalArgumentException.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AnnotatedFieldScanner implements ConverterFactory {

  public boolean isBindable(Field field, boolean serialization) {
    return isBindable(field, serialization, this.rules);
  }

  /**
   * Supplies constructors in create and goes to the adapter factory; it is a different object from
   * the Gson passed into create.
   */
  private final GsonContext gson;

  public AnnotatedFieldScanner(
      final GsonContext gson,
      final NamingStrategy naming,
      final FieldFilter strategy,
      final AdapterFactory adapterFactory) {
    this.gson = gson;
    this.naming = naming;
    this.rules = strategy;
    this.typeAdapters = adapterFactory;
  }
  private final AdapterFactory typeAdapters;
  private final AccessibilityOverride cache = AccessibilityOverride.getInstance();
  private final FieldFilter rules;
  private final NamingStrategy naming;

  /**
   * Without Described the naming strategy gives the single name; with it, the description comes
   * first and each tag follows in array order.
   */
  private List<String> getFieldNames(final Field aField) {
    final Described nom = aField.getAnnotation(Described.class);
    if (nom == null) {
      final String fieldName = this.naming.translateName(aField);
      return Collections.singletonList(fieldName);
    }

    final String main = nom.description();
    final String[] others = nom.tags();
    if (others.length == 0) {
      return Collections.singletonList(main);
    }

    final List<String> list = new ArrayList<>(others.length + 1);
    list.add(main);
    for (final String dn : others) {
      list.add(dn);
    }
    return list;
  }

  private FieldBinding createField(
            Gson gson, 
            Field field, String fieldName, TypeKey<?> typeOfT, boolean serialize,
      boolean deserialize) {
    boolean isPrimitive = Suffixes.isPrimitive((Type) typeOfT.getRawType());
    ServiceBinding typeBinding = field.getAnnotation(ServiceBinding.class);
    TypeAdapter typeAdapter = null;
    if (typeBinding != null) {
      typeAdapter = this.typeAdapters.getTypeAdapter(
                this.gson,
                gson, typeOfT, typeBinding);
    }
    // Captured before the fallback below fills a null adapter, so it records only whether
    // ServiceBinding supplied one.
    final boolean typeBound = typeAdapter != null;
    if (typeAdapter == null) {
      typeAdapter = gson.getAdapter(typeOfT);
    }
    return new ReflectiveFieldBinding(
            this,
            fieldName,
            serialize,
            deserialize,
            field,
            typeBound,
            typeAdapter,
            gson,
            typeOfT,
            isPrimitive);
  }

  @Override
  public <T> TypeAdapter<T> create(
            final Gson gson,
            final TypeKey<T> type) {

    final Class<? super T> raw = type.getRawType();

    // Primitive classes such as int.class are not subclasses of Object, so this factory builds
    // nothing for them.
    if (!Object.class.isAssignableFrom(raw)) {
      return null; // it's a primitive!
    }

    final Provider2<T> constructor = this.gson.getConstructor(type);
    final Map<String, FieldBinding> bindings = this.scanFields(gson, type, raw);
    final BeanObjectAdapter<T> result =
        new BeanObjectAdapter<>(
            constructor,
            bindings);
    return result;
  }

  private Map<String, FieldBinding>
  scanFields(
      final Gson context,
      TypeKey<?> type,
      Class<?> raw) {
    final Map<String, FieldBinding> result = new LinkedHashMap<>();
    if (raw.isInterface()) {
      return result;
    }

    final Type declaredType = type.getType();

    while (raw != Object.class) {
      final Field[] fields = raw.getDeclaredFields();
      for (final Field field : fields) {
        // The two directions are filtered separately; a field is skipped only when both exclude
        // it.
        boolean serialize = this.isBindable(field, true);
        boolean deserialize = this.isBindable(field, false);
        if (!serialize && !deserialize) {
          continue;
        }

        this.cache.makeAccessible(field);
        final Type fieldType = TypeHelper.resolve(
                type.getType(),
                raw,
                field.getGenericType());
        final List<String> fieldNames = this.getFieldNames(field);
        FieldBinding previous = null;
        final int fieldsCount = fieldNames.size();
        for (int i = 0; i < fieldsCount; ++i) {
          final String name = fieldNames.get(i);
          // Example: description id with tags key and ref gives id for read and write, and key and
          // ref for read only.
          if (i != 0) {
            serialize = false; // alternate names are only used for reading
          }

          final FieldBinding fieldBinding = createField(
              context,
              field,
              name,
              TypeKey.get(fieldType),
              serialize,
              deserialize);
          // put hands back any binding that already held this name, which marks a clash.
          final FieldBinding replaced = result.put(name, fieldBinding);
          // Keeps only the first clash, for the exception message.
          if (previous == null) {
            previous = replaced;
          }
        }
        // Thrown after all of this field's names are put, so the partly filled map is dropped
        // along with the exception.
        if (previous != null) {
          throw new IllegalArgumentException(
              declaredType
                  + TextDecoder.decode("")
                  + previous.name
              );
        }
      }

      // Moves up one class, resolving the generic superclass against the current type as field
      // types are resolved above; the loop stops at Object.
      type = TypeKey.get(
          TypeHelper.resolve(
                  type.getType(),
                  raw,
                  raw.getGenericSuperclass()));
      raw = type.getRawType();
    }

    return result;
  }

  /**
   * True only when the filter excludes neither the field's declared class nor the field itself for
   * the given direction.
   */
  public static boolean isBindable(
      final Field field, boolean serialization, FieldFilter strategy)
  {
    return !strategy.excludeClass(field.getType(), serialization)
        && !strategy.excludeField(field, serialization);
  }
}
