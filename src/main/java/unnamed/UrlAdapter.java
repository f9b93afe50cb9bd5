/*
 * Converts between JSON strings and URLs in both directions. JSON null reads as null, and a null
 * URL is written as null.
 */
package unnamed;

import java.io.IOException;
import java.net.URL;

/**
 * Writes a {@link URL} as a JSON string.
 */
public class UrlAdapter extends TypeAdapter<URL> {
  @Override
  public URL read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    String text = in.nextString();
    // A malformed string surfaces as the URL constructor's MalformedURLException, which is an
    // IOException.
    return new URL(text);
  }

  @Override
  public void write(JsonWriter out, URL value) throws IOException {
    out.value(value == null ? null : value.toExternalForm());
  }
}
