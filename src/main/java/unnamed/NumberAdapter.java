/*
 * JSON adapter for Number. A JSON null is consumed and read as null, and other values are read
 * with nextNumber. Writing emits value.toString(), or a JSON null for null.
 */
package unnamed;

import java.io.IOException;

public class NumberAdapter extends TypeAdapter<Number> {
	@Override
	public Number read(JsonReader in) throws IOException {
		if (in.peek() == JsonToken.NULL) {
			in.nextNull();
			return null;
		}

		return in.nextNumber();
	}

	@Override
	public void write(JsonWriter out, Number value) throws IOException {
		if (value == null) {
			out.nullValue();
		} else {
			out.value(value.toString());
		}
	}
}
