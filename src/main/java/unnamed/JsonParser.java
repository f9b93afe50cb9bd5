package unnamed;

import com.twelvemonkeys.lang.Validate;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

/**
 * A parser to parse JSON into a parse tree of {@link DeserializedValue}s.
 *
 */
public final class JsonParser {
	/**
	 * Parses the specified JSON string into a parse tree of {@link DeserializedValue}s.
	 *
	 * @param json The JSON string to parse.
	 *
	 * @return A {@link DeserializedValue} object.
	 *
	 * @throws DateParseException If the JSON string is malformed.
	 */
	public static DeserializedValue parseString2(final String json) throws StreamException, DateParseException {
		return parseReaderChecked(new StringReader(json));
	}

	@Deprecated
	public JsonParser() {
	}

	/**
	 * @see #parseString2(String)
	 */
	@Deprecated
	public DeserializedValue parseString(final String json) throws StreamException, DateParseException {
		return parseString2(json);
	}

	/**
	 * Parses the data provided by the specified {@link Reader} into a parse tree of {@link DeserializedValue}s.
	 *
	 * @param in The {@link Reader} to parse.
	 *
	 * @return A {@link DeserializedValue} object.
	 *
	 * @throws DateParseException If the data is malformed.
	 */
	public static DeserializedValue parseReaderChecked(final Reader in) throws StreamException, DateParseException {
		try {
			final JsonReader reader = new JsonReader(in);
			final DeserializedValue value = parseReader2(reader);

			if (!value.isComplete() && reader.peek() != JsonToken.END_DOCUMENT) {
				throw new DateParseException(ContentHolder.xorDecode(""));
			}

			return value;
		} catch (SyntaxError e) {
			throw new DateParseException(e);
		} catch (IOException e) {
			throw new StreamException(e);
		} catch (NumberFormatException e) {
			throw new DateParseException(e);
		}
	}

	public static DeserializedValue parseReader2(JsonReader reader) throws StreamException, DateParseException {
		boolean lenient = reader.isLenient();
		reader.setLenient(true);
		try {
			return JsonStreams.read(reader);
		} catch (StackOverflowError e) {
			throw new ProcessingException(Validate.K((Object) "") + reader + ContentHolder.xorDecode(""), e);
		} catch (OutOfMemoryError e) {
			throw new ProcessingException(Validate.K((Object) "") + reader + ContentHolder.xorDecode(""), e);
		}
		finally {
			reader.setLenient(lenient);
		}
	}

	/**
	 * @see #parseReaderChecked(java.io.Reader)
	 */
	@Deprecated
	public DeserializedValue parseReader(final Reader reader) throws StreamException, DateParseException {
		return parseReaderChecked(reader);
	}

	/**
	 * @see #parseReader2(JsonReader)
	 */
	@Deprecated
	public DeserializedValue parseReader(final JsonReader reader) throws StreamException, DateParseException {
		return parseReader2(reader);
	}
}
