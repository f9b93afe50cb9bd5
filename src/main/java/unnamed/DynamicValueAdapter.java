/*
 * Reads any JSON value into plain Java lists, maps, strings, numbers and booleans by recursing
 * into each array element and object member, and writes a value through the adapter the registry
 * holds for its runtime class.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads any value into lists, maps, strings, numbers and booleans, and writes
 * a value with the adapter registered for its class.
 */
public final class DynamicValueAdapter extends TypeAdapter<Object> {
	public static final ConverterFactory FACTORY = new DefaultConverterFactory();

	private final Gson converters;

	public DynamicValueAdapter(final Gson registry) {
		this.converters = registry;
	}

	@Override
	public Object read(final JsonReader in) throws IOException {
		final JsonToken token = in.peek();

		switch (token) {
		case BEGIN_ARRAY:
			final List<Object> array = new ArrayList<Object>();
			in.beginArray();
			while (in.hasNext()) {
				array.add(read(in));
			}
			in.endArray();
			return array;

		case BEGIN_OBJECT:
			// Insertion order keeps members in document order, and a repeated name replaces its
			// earlier value.
			final Map<String, Object> object = new LinkedHashMap<String, Object>();
			in.beginObject();
			while (in.hasNext()) {
				object.put(in.nextName(), read(in));
			}
			in.endObject();
			return object;

		case STRING:
			return in.nextString();

		case NUMBER:
			return in.nextNumber();

		case BOOLEAN:
			return in.nextBoolean();

		case NULL:
			in.nextNull();
			return null;

		// This branch is reached when the reader is not at the start of a value, such as at an end
		// token or a name.
		default:
			throw new IllegalStateException();
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void write(final JsonWriter out, final Object value) throws IOException {
		if (value == null) {
			out.nullValue();
			return;
		}

		final TypeAdapter<Object> typeAdapter = (TypeAdapter<Object>) this.converters.getAdapter(value.getClass());
		// When the registry returns this kind of adapter, delegating would call write again for
		// the same value, so an empty object is written instead.
		if (typeAdapter instanceof DynamicValueAdapter) {
			out.beginObject();
			out.endObject();
		} else {
			typeAdapter.write(out, value);
		}
	}
}
