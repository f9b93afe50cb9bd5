package unnamed;

import java.io.IOException;

/**
 * Reads and writes strings; a boolean token is read as its text.
 *
 */
public class StringTypeAdapter extends ValueAdapter<String> {
	@Override
	public String read(final TokenReader reader) throws IOException {
		final TokenKind jsonToken = reader.peek();
		if (jsonToken == TokenKind.NULL) {
			reader.nextNull();
			return null;
		} else if (jsonToken == TokenKind.BOOLEAN) {
			return Boolean.toString(reader.nextBoolean());
		}
		return reader.nextString();
	}

	@Override
	public void write(final TokenWriter writer, final String stringValue)
			throws IOException {
		writer.value(stringValue);
	}
}
