/*
 * Reads and writes JSON numbers as Number values, mapping a JSON null token to Java null.
 */
package unnamed;

import java.io.IOException;

public class NumberTypeAdapter2 extends TypeAdapter<Number> {

    @Override
    public Number read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          return null;
        }

        try {
          // Every number is read as a double, so integers come back as Double; a
          // NumberFormatException is rethrown wrapped.
          return in.nextDouble();
        } catch (NumberFormatException e) {
          throw new DateParseException(e);
        }
    }

    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }

}
