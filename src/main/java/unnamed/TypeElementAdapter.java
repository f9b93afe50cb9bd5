package unnamed;

import java.io.IOException;

/**
 * Reads and writes the values of a JSON parse tree. The tree has only the
 * null value ({@link SingletonMarker}); any other value is refused.
 */
public class TypeElementAdapter extends TypeAdapter<DeserializedValue> {
  @Override
  public DeserializedValue read(JsonReader in) throws IOException {
    JsonToken token = in.peek();
    if (token == JsonToken.NULL) {
      in.nextNull();
      return SingletonMarker.INSTANCE;
    }
    // Any token but NULL is refused with the token's name as message, and nothing is consumed from
    // the reader.
    throw new DateParseException(String.valueOf(token));
  }

  @Override
  public void write(JsonWriter out, DeserializedValue value) throws IOException {
    // Java null and a value whose isComplete() is true both become JSON null; anything else
    // throws.
    if (value == null || value.isComplete()) {
      out.nullValue();
      return;
    }
    throw new IllegalArgumentException(value.getClass().getName());
  }
}
