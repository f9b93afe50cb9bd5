/*
 * Converts a Character to and from a JSON string of exactly one character, with JSON null read and
 * written as a null Character.
 */
package unnamed;

import java.io.IOException;

/**
 * Writes a character as a one-character JSON string.
 */
public class CharacterAdapter extends TypeAdapter<Character> {
  @Override
  public Character read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    String str = in.nextString();
    // An empty or longer string is rejected, so "ab" throws with that text.
    if (str.length() != 1) {
      throw new DateParseException(str);
    }
    return str.charAt(0);
  }

  @Override
  public void write(JsonWriter out, Character value) throws IOException {
    out.value(value == null ? null : String.valueOf(value));
  }
}
