/*
 * Converts BigDecimal to and from JSON: write hands the value to the writer, and read turns a JSON
 * null into null and otherwise parses the next token as a string.
 */
package unnamed;

import java.io.IOException;
import java.math.BigDecimal;

public class BigDecimalAdapter extends TypeAdapter<BigDecimal> {

    @Override
    public void write(JsonWriter out, BigDecimal value) throws IOException {
        out.value(value);
    }

    @Override
    public BigDecimal read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        try {
            String result = in.nextString();
            return new BigDecimal(result);
        } catch (NumberFormatException e) {
            // A malformed number is rethrown as DateParseException wrapping the
            // NumberFormatException.
            throw new DateParseException(e);
        }
    }

}
