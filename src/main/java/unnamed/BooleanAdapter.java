/*
 * Writes a Boolean as its string form, using a text from AdapterStrings for null, and reads it
 * back by parsing the next string, with a JSON null read as null.
 */
package unnamed;

import java.io.IOException;

/**
 * Adapt a Boolean to and from JSON.
 * 
 */
public class BooleanAdapter extends TypeAdapter<Boolean> 
{
  @Override
  public void write(JsonWriter out, Boolean value) throws IOException 
  {
    out.value(value == null ? AdapterStrings.decode("") : value.toString());
  }

  @Override 
  public Boolean read(JsonReader in) throws IOException 
  {
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    }

    // Any string other than true, ignoring case, reads as false.
    return Boolean.valueOf(in.nextString());
  }
}
