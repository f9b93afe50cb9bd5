package unnamed;

/**
 * Reads JSON values from a stream as parse trees.
 */
public final class JsonStreams {

	private JsonStreams() {
	}

	/**
	 * Reads the next JSON value as a parse tree; an empty document gives the
	 * null value. Malformed text and numbers are reported as syntax errors.
	 */
	public static DeserializedValue read(JsonReader reader) throws StreamException, DateParseException {
		boolean isEmpty = true;
		try {
			// Input that is empty or only white space throws EOFException here, with isEmpty still
			// true.
			reader.peek();
			isEmpty = false;
			return BuiltinTypeAdapters.typeElementAdapter.read(reader);
		} catch (java.io.EOFException e) {
			if (isEmpty) {
				return SingletonMarker.INSTANCE;
			}
			// Input ending after the first token means the text was cut short.
			throw new DateParseException(e);
		} catch (SyntaxError e) {
			throw new DateParseException(e);
		} catch (java.io.IOException e) {
			throw new StreamException(e);
		} catch (NumberFormatException e) {
			throw new DateParseException(e);
		}
	}
}
