package unnamed;

import java.io.IOException;

/**
 * Writes values of one type as JSON and reads them back.
 */
public abstract class TypeAdapter<T> {

  public abstract void write(JsonWriter out, T value) throws IOException;

  public abstract T read(JsonReader in) throws IOException;

  /**
   * This adapter wrapped so that it writes a null value as JSON null and
   * reads JSON null as null, without calling this adapter for it.
   */
  public final TypeAdapter<T> wrapped() {
    final TypeAdapter<T> inner = this;
    return new TypeAdapter<T>() {
      @Override
      public void write(JsonWriter out, T value) throws IOException {
        // A null value never reaches the inner adapter, so that adapter need not handle null.
        if (value == null) {
          out.nullValue();
        } else {
          inner.write(out, value);
        }
      }

      @Override
      public T read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
          // The null token must be consumed, or the reader would stay on it.
          in.nextNull();
          return null;
        }
        return inner.read(in);
      }
    };
  }

  /**
   * Only casts: a non-String argument throws ClassCastException, and null gives null.
   */
  public static String decode(Object s) {
    return (String) s;
  }
}
