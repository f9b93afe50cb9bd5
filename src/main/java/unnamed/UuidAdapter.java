/*
 * Reads and writes UUIDs as JSON strings, mapping JSON null to a null UUID in both directions.
 */
package unnamed;

import java.io.IOException;
import java.util.UUID;

public class UuidAdapter extends TypeAdapter<UUID> {
  @Override public UUID read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    // A malformed string makes UUID.fromString throw IllegalArgumentException.
    return UUID.fromString(in.nextString());
  }

  @Override public void write(JsonWriter out, UUID value) throws IOException {
    out.value(value == null ? null : value.toString());
  }
}
