package unnamed;

/**
 * Gives the adapter of values declared as Object.
 */
public final class DefaultConverterFactory implements ConverterFactory {
  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeKey<T> type) {
    // Only a declared Object type matches; any other type gets null, meaning not handled here.
    if (type.getRawType() == Object.class) {
      return (TypeAdapter<T>) new DynamicValueAdapter(gson);
    }
    return null;
  }
}
