/*
 * Reads JSON numbers as ints, returning null for a JSON null, and writes any Number by handing it
 * to the writer.
 */
package unnamed;

import java.io.IOException;

public class NumberTypeAdapter extends TypeAdapter<Number> {
   public void write(JsonWriter writer, Number value) throws IOException {
      writer.value(value);
   }

   public Number read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
         reader.nextNull();
         return null;
      } else {
         try {
            return reader.nextInt();
         } catch (NumberFormatException ex) {
            // Values that do not parse as int surface as a DateParseException wrapping the
            // NumberFormatException.
            throw new DateParseException(ex);
         }
      }
   }
}
