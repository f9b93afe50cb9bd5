/*
 * Returns its one stored adapter only when the requested token's raw class is the configured
 * class, and null for any other token.
 */
package unnamed;

/**
 * Gives its adapter for exactly one class.
 */
public final class ExactClassAdapterFactory implements ConverterFactory {
  private final Class<?> type;
  private final TypeAdapter<?> typeAdapter;

  public ExactClassAdapterFactory(Class<?> type, TypeAdapter<?> typeAdapter) {
    this.type = type;
    this.typeAdapter = typeAdapter;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeKey<T> typeToken) {
    // This is an identity test, so a subclass does not match. Parameterized forms with the same
    // raw class, such as List<String> and List<Integer>, both match.
    return typeToken.getRawType() == type ? (TypeAdapter<T>) typeAdapter : null;
  }
}
