package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads any value into lists, maps, strings, numbers and booleans, and writes
 * a value with the adapter registered for its class.
 */
public final class DynamicValueAdapter extends ValueAdapter<Object> {
	public static final ConverterFactory FACTORY = new DefaultConverterFactory();

	private final AdapterRegistry converters;

	public DynamicValueAdapter(final AdapterRegistry registry) {
		this.converters = registry;
	}

	@Override
	public Object read(final TokenReader in) throws IOException {
		final TokenKind token = in.peek();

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
			final Map<String, Object> object = new ObjectMap<String, Object>();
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

		default:
			throw new IllegalStateException();
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void write(final TokenWriter out, final Object value) throws IOException {
		if (value == null) {
			out.nullValue();
			return;
		}

		final ValueAdapter<Object> typeAdapter = (ValueAdapter<Object>) this.converters.adapterFor(value.getClass());
		if (typeAdapter instanceof DynamicValueAdapter) {
			out.beginObject();
			out.endObject();
		} else {
			typeAdapter.write(out, value);
		}
	}
}
