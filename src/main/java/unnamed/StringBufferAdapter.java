/*
 * Converts between a JSON string and a StringBuffer. A JSON null reads as a null buffer, and a
 * null buffer is passed to the writer as a null string.
 */
package unnamed;

import java.io.IOException;

public class StringBufferAdapter extends TypeAdapter<StringBuffer>
{
    @Override
    public StringBuffer read(final JsonReader source) throws IOException {
        if (source.peek() == JsonToken.NULL) {
            source.nextNull();
            return null;
        }
        return new StringBuffer(source.nextString());
    }
    
    @Override
    public void write(final JsonWriter target, final StringBuffer value) throws IOException {
        target.value((value == null) ? null : value.toString());
    }
}
