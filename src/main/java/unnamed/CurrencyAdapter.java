/*
 * Converts currencies to and from JSON strings that hold their ISO 4217 codes.
 */
package unnamed;

import java.io.IOException;
import java.util.Currency;

/**
 * Writes a {@link Currency} as its ISO 4217 code.
 */
public class CurrencyAdapter extends TypeAdapter<Currency> {
  @Override
  public Currency read(JsonReader in) throws IOException {
    // Currency.getInstance throws IllegalArgumentException for a code it does not know.
    return Currency.getInstance(in.nextString());
  }

  @Override
  public void write(JsonWriter out, Currency value) throws IOException {
    out.value(value.getCurrencyCode());
  }
}
