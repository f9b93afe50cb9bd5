package unnamed;

import java.io.IOException;

/**
 * Reads and writes strings; a boolean token is read as its text.
 *
 */
public class StringTypeAdapter extends TypeAdapter<String> {
	@Override
	public String read(final JsonReader reader) throws IOException {
		final JsonToken jsonToken = reader.peek();
		if (jsonToken == JsonToken.NULL) {
			reader.nextNull();
			return null;
		} else if (jsonToken == JsonToken.BOOLEAN) {
			return Boolean.toString(reader.nextBoolean());
		}
		return reader.nextString();
	}

	@Override
	public void write(final JsonWriter writer, final String stringValue)
			throws IOException {
		writer.value(stringValue);
	}
}
