package unnamed;

import java.io.IOException;

/**
 * Writes a boolean as JSON true or false; reads a boolean or a string.
 */
public class PrimitiveBooleanAdapter extends TypeAdapter<Boolean> {
  @Override
  public Boolean read(JsonReader in) throws IOException {
    JsonToken peek = in.peek();
    // JSON null reads as null, not false.
    if (peek == JsonToken.NULL) {
      in.nextNull();
      return null;
    } else if (peek == JsonToken.STRING) {
      // Any string other than "true", ignoring case, reads as false.
      return Boolean.parseBoolean(in.nextString());
    }
    return in.nextBoolean();
  }

  @Override
  public void write(JsonWriter out, Boolean value) throws IOException {
    out.value(value);
  }
}
