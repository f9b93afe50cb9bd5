/*
 * Converts JSON strings to and from StringBuilder values; a JSON null reads as null and a null
 * builder writes as a JSON null.
 */
package unnamed;

import java.io.IOException;

/**
 * Writes a {@link StringBuilder} as a JSON string.
 */
public class StringBuilderAdapter extends TypeAdapter<StringBuilder> {
  @Override
  public StringBuilder read(JsonReader in) throws IOException {
    // The null token has to be consumed, or the next read would still meet it.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    return new StringBuilder(in.nextString());
  }

  @Override
  public void write(JsonWriter out, StringBuilder value) throws IOException {
    out.value(value == null ? null : value.toString());
  }
}
