/*
 * Reads JSON numbers as Float and turns a JSON null into a Java null; writes the given Number to
 * the writer as it is.
 */
package unnamed;

import java.io.IOException;

/**
 * Writes and reads float values.
 */
public class FloatAdapter extends TypeAdapter<Number> {
  @Override
  public Number read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    // The double is narrowed to float, so precision beyond float is lost.
    return (float) in.nextDouble();
  }

  @Override
  public void write(JsonWriter out, Number value) throws IOException {
    out.value(value);
  }
}
