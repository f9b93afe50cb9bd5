/*
 * Converts JSON numbers to Java shorts and back. read turns a JSON null into null and narrows any
 * other number read as an int to a short. write passes the Number straight to the writer.
 */
package unnamed;

import java.io.IOException;

/**
 * TypeAdapter for short values.
 *
 */
public class ShortTypeAdapter extends TypeAdapter<Number> {

    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }

    @Override
    public Number read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            // The cast keeps only the low 16 bits, so 70000 becomes 4464.
            return (short) in.nextInt();
        } catch (NumberFormatException e) {
            throw new DateParseException(e);
        }
    }
}
