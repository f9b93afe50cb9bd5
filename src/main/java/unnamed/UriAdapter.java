/*
 * Converts between JSON strings and URIs in both directions, with JSON null mapping to a null URI.
 */
package unnamed;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Writes a {@link URI} as a JSON string.
 */
public class UriAdapter extends TypeAdapter<URI> {
  @Override
  public URI read(JsonReader in) throws IOException {
    // A null token has to be consumed with nextNull, otherwise the reader stays on it.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    try {
      String text = in.nextString();
      return new URI(text);
    } catch (URISyntaxException e) {
      // Syntax errors are rethrown as the stream failure, keeping only the message.
      throw new StreamException(e.getMessage());
    }
  }

  @Override
  public void write(JsonWriter out, URI value) throws IOException {
    out.value(value == null ? null : value.toASCIIString());
  }
}
