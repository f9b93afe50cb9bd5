package unnamed;

import java.lang.reflect.Type;

/**
 * A Java type, generic or not, with its raw class: the key under which
 * adapters are looked up.
 */
public class TypeKey<T> {
  /**
   * The raw class is kept next to the full type, so a lookup can match on either.
   */
  private final Class<? super T> rawType;
  private final Type type;
  private final int hashCode;

  @SuppressWarnings("unchecked")
  protected TypeKey(Type type) {
    // The type is canonicalized first, so the raw type and the hash below both come from the
    // canonical form.
    this.type = TypeHelper.canonicalize(type);
    this.rawType = (Class<? super T>) TypeHelper.getRawType(this.type);
    // Computed once, since type and hashCode are final.
    this.hashCode = this.type.hashCode();
  }

  public final Class<? super T> getRawType() {
    return rawType;
  }

  public final Type getType() {
    return type;
  }

  @Override
  public final int hashCode() {
    return hashCode;
  }

  @Override
  public final boolean equals(Object o) {
    // Compares full types, so List<String> and List<Integer> are different keys even though they
    // share one raw class.
    return o instanceof TypeKey && TypeHelper.equals(type, ((TypeKey<?>) o).type);
  }

  @Override
  public final String toString() {
    return TypeHelper.typeToString(type);
  }

  public static TypeKey<?> get(Type type) {
    return new TypeKey<Object>(type);
  }

  public static <T> TypeKey<T> get(Class<T> type) {
    return new TypeKey<T>(type);
  }

  // Decoder of the hidden strings: gives its argument back unchanged.
  public static String decode(String s) {
    return s;
  }
}
