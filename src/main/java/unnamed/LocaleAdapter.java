/*
 * Converts Locale values to and from JSON strings. Writing stores toString(). Reading splits the
 * text on underscores into at most three parts and builds the matching Locale. A JSON null maps to
 * null in both directions.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Writes a {@link Locale} as its language, country and variant joined by
 * underscores, and reads such a text back.
 */
public class LocaleAdapter extends TypeAdapter<Locale> {
  @Override
  public Locale read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    // Runs of underscores yield no empty token, so en__X reads as country X; tokens past the third
    // are dropped.
    StringTokenizer tokenizer = new StringTokenizer(in.nextString(), "_");
    String language = tokenizer.hasMoreElements() ? tokenizer.nextToken() : null;
    String country = tokenizer.hasMoreElements() ? tokenizer.nextToken() : null;
    String variant = tokenizer.hasMoreElements() ? tokenizer.nextToken() : null;
    if (country == null && variant == null) {
      return new Locale(language);
    } else if (variant == null) {
      return new Locale(language, country);
    }
    return new Locale(language, country, variant);
  }

  @Override
  public void write(JsonWriter out, Locale value) throws IOException {
    out.value(value == null ? null : value.toString());
  }
}
