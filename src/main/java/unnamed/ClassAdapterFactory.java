/*
 * Gives, for a requested type that is the stored class or a subtype of it, an adapter that passes
 * writing and reading to the one stored adapter, then checks each value read against the requested
 * type.
 */
package unnamed;

import java.io.IOException;

/**
 * Gives its adapter for a class and all its subclasses; a value read that
 * is not of the type asked for is refused.
 */
public final class ClassAdapterFactory implements ConverterFactory {
  private final Class<?> clazz;
  private final TypeAdapter<?> typeAdapter;

  public ClassAdapterFactory(Class<?> clazz, TypeAdapter<?> typeAdapter) {
    this.clazz = clazz;
    this.typeAdapter = typeAdapter;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeKey<T> typeToken) {
    final Class<? super T> requestedType = typeToken.getRawType();
    // Null tells the caller this factory does not handle the type, for example String when the
    // class is Number.
    if (!clazz.isAssignableFrom(requestedType)) {
      return null;
    }
    final TypeAdapter<Object> adapter = (TypeAdapter<Object>) typeAdapter;
    return (TypeAdapter<T>) new TypeAdapter<Object>() {
      @Override
      public void write(JsonWriter out, Object value) throws IOException {
        adapter.write(out, value);
      }

      @Override
      public Object read(JsonReader in) throws IOException {
        Object result = adapter.read(in);
        // A null result passes; an object of another type, such as a Double read for Integer,
        // fails with both class names.
        if (result != null && !requestedType.isInstance(result)) {
          throw new DateParseException(requestedType.getName() + " " + result.getClass().getName());
        }
        return result;
      }
    };
  }
}
