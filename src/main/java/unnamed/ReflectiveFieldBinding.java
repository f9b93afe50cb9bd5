package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * Binds a field through reflection and the adapter of its type. A primitive
 * field keeps its value when the JSON holds null.
 */
public final class ReflectiveFieldBinding extends FieldBinding {
  private final AnnotatedFieldScanner scanner;
  private final Field field;
  private final boolean typeBound;
  private final TypeAdapter<Object> adapter;
  private final Gson context;
  private final TypeKey<?> fieldType;
  private final boolean isPrimitive;

  @SuppressWarnings("unchecked")
  public ReflectiveFieldBinding(AnnotatedFieldScanner scanner, String name, boolean serialize,
      boolean deserialize, Field field, boolean typeBound, TypeAdapter<?> adapter, Gson context,
      TypeKey<?> fieldType, boolean isPrimitive) {
    super(name, serialize, deserialize);
    this.scanner = scanner;
    this.field = field;
    this.typeBound = typeBound;
    this.adapter = (TypeAdapter<Object>) adapter;
    this.context = context;
    this.fieldType = fieldType;
    this.isPrimitive = isPrimitive;
  }

  @Override
  public boolean isWritable(Object value) throws IOException, IllegalAccessException {
    // A field marked as not to be serialized is never written.
    if (!writable) {
      return false;
    }
    Object fieldValue = field.get(value);
    return fieldValue != value; // an object that holds itself would not end
  }

  @Override
  @SuppressWarnings("unchecked")
  public void writeFrom(JsonWriter writer, Object value) throws IOException, IllegalAccessException {
    Object fieldValue = field.get(value);
    TypeAdapter<Object> t = adapter;
    // The runtime adapter is used only when the field is not type-bound, the value differs in
    // class, and the declared type is Object or a type variable. For example, an Object field
    // holding an Integer is written as an Integer.
    if (!typeBound && fieldValue != null && fieldType.getType() != fieldValue.getClass()
        && (fieldType.getType() == Object.class || fieldType.getType() instanceof java.lang.reflect.TypeVariable)) {
      // the declared type says nothing: write the value as what it is
      t = (TypeAdapter<Object>) context.getAdapter(fieldValue.getClass());
    }
    t.write(writer, fieldValue);
  }

  @Override
  public void readInto(JsonReader reader, Object value) throws IOException, IllegalAccessException {
    Object fieldValue = adapter.read(reader);
    // Null is skipped for a primitive field, which keeps its value; Field.set would throw
    // IllegalArgumentException.
    if (fieldValue != null || !isPrimitive) {
      field.set(value, fieldValue);
    }
  }
}
