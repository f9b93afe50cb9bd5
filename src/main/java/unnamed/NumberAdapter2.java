/*
 * Reads a JSON null as null, and a string or number token as a StringNumber holding the raw text,
 * with no numeric parsing here. Any other token throws DateParseException naming that token.
 * Writing passes the number to JsonWriter.value.
 */
package unnamed;

import java.io.IOException;

public class NumberAdapter2 extends TypeAdapter<Number> {
    @Override
    public Number read(JsonReader in) throws IOException {
        JsonToken jsonToken = in.peek();
        switch (jsonToken) {
            case NULL:
                // Consumes the null token so the reader moves past it before returning.
                in.nextNull();

                return null;
            case STRING:
            case NUMBER:
                return new StringNumber(in.nextString());
            default:
                throw new DateParseException(TextUtil.xorDecode("") + jsonToken);
        }
    }

    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }
}
