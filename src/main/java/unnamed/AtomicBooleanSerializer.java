/*
 * Converts an AtomicBoolean to and from a JSON boolean: write emits its current value and read
 * wraps the boolean it reads in a new instance.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class AtomicBooleanSerializer extends TypeAdapter<AtomicBoolean> {

  @Override
  public void write(final JsonWriter out, final AtomicBoolean value)
      throws IOException {
    out.value(value.get());
  }

  @Override
  public AtomicBoolean read(final JsonReader in) throws IOException {
    return (new AtomicBoolean(in.nextBoolean()));
  }
}
