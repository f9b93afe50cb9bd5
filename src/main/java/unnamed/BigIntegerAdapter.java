package unnamed;

import java.io.IOException;
import java.math.BigInteger;

/**
 * Writes a {@link BigInteger} as a JSON number and reads a number or string.
 */
public class BigIntegerAdapter extends TypeAdapter<BigInteger> {
  @Override
  public BigInteger read(JsonReader in) throws IOException {
    // A JSON null reads as a null BigInteger, and the null token is consumed.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    try {
      // nextString also accepts a number token, so both 123 and "123" parse. Bad text is rethrown
      // wrapped.
      return new BigInteger(in.nextString());
    } catch (NumberFormatException e) {
      throw new DateParseException(e);
    }
  }

  @Override
  public void write(JsonWriter out, BigInteger value) throws IOException {
    out.value(value);
  }
}
