/*
 * Converts between a JSON object and an instance of T through one map from member name to binding,
 * used in both directions: reading fills the readable bindings of an instance taken from the
 * provider, and writing emits each binding that is writable for the value.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * Reads and writes an object through its field bindings.
 */
public final class BeanObjectAdapter<T> extends TypeAdapter<T> {
	private final Provider2<T> binder;
	private final Map<String, FieldBinding> bindings;

	public BeanObjectAdapter(final Provider2<T> binder, final Map<String, FieldBinding> bindings) {
		this.binder = binder;
		this.bindings = bindings;
	}

	@Override
	public T read(final JsonReader in) throws IOException {
		if (in.peek() == JsonToken.NULL) {
			in.nextNull();
			return null;
		}

		// The instance is created before any member is read, so an empty JSON object still yields
		// an instance from the provider.
		final T instance = this.binder.get();

		try {
			in.beginObject();
			while (in.hasNext()) {
				final String name = in.nextName();
				final FieldBinding property = this.bindings.get(name);
				// Members with no binding, or whose binding is not readable, are skipped so the
				// reader moves on to the next name.
				if (property == null || !property.readable) {
					in.skipValue();
				} else {
					property.readInto(in, instance);
				}
			}
		} catch (final IllegalStateException e) {
			throw new DateParseException(e);
		} catch (final IllegalAccessException e) {
			throw new AssertionError(e);
		}
		in.endObject();
		return instance;
	}

	@Override
	public void write(final JsonWriter out, final T value) throws IOException {
		if (value == null) {
			out.nullValue();
			return;
		}

		out.beginObject();
		try {
			for (final FieldBinding property : this.bindings.values()) {
				if (property.isWritable(value)) {
					out.name(property.name);
					property.writeFrom(out, value);
				}
			}
		} catch (final IllegalAccessException e) {
			throw new AssertionError(e);

		}
		out.endObject();
	}

}
