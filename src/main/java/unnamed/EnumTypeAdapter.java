/*
 * Maps an enum's constants to JSON text both ways, filling two lookup maps once in the
 * constructor; read and write only consult them, and JSON null passes through.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes an enum constant as its name, or as the description a
 * {@link Described} annotation gives it, and reads it back by that text.
 */
public final class EnumTypeAdapter<T> extends TypeAdapter<T> {
  private final Map<String, T> nameToConstant = new HashMap<>();
  private final Map<T, String> constantToName = new HashMap<>();

  @SuppressWarnings({"unchecked", "rawtypes"})
  public EnumTypeAdapter(Class classOfT) {
    for (Object o : classOfT.getEnumConstants()) {
      T constant = (T) o;
      String name = ((Enum) o).name();
      try {
        Field field = classOfT.getField(name);
        Described annotation = field.getAnnotation(Described.class);
        if (annotation != null) {
          name = annotation.description();
          // Tags are read-only aliases: reading maps them to the constant, but writing gives the
          // description.
          for (String alternate : annotation.tags()) {
            nameToConstant.put(alternate, constant);
          }
        }
      } catch (NoSuchFieldException e) {
        throw new AssertionError(e);
      }
      nameToConstant.put(name, constant);
      constantToName.put(constant, name);
    }
  }

  @Override
  public T read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    // Text matching no stored name, description or tag yields null, not an error; with an
    // annotation the plain constant name is no key.
    return nameToConstant.get(in.nextString());
  }

  @Override
  public void write(JsonWriter out, T value) throws IOException {
    out.value(value == null ? null : constantToName.get(value));
  }
}
