/*
 * Returns its one stored adapter only for a type key equal to the stored key, and null otherwise.
 */
package unnamed;

/**
 * Gives its adapter for exactly one type key.
 */
public final class ExactTypeAdapterFactory implements ConverterFactory {
  private final TypeKey<?> type;
  private final TypeAdapter<?> typeAdapter;

  public ExactTypeAdapterFactory(TypeKey<?> type, TypeAdapter<?> typeAdapter) {
    this.type = type;
    this.typeAdapter = typeAdapter;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeKey<T> typeToken) {
    // Matches on equals of the whole key, not on the raw class, so TypeKey's equals decides which
    // keys match.
    return typeToken.equals(type) ? (TypeAdapter<T>) typeAdapter : null;
  }
}
