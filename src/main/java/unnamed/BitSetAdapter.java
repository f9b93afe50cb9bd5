/*
 * Converts a BitSet to and from a JSON array whose element i stands for bit i. Reading peeks at
 * each token: a nonzero number, true, or a string parsing to a nonzero int sets the bit, and any
 * other token throws DateParseException.
 */
package unnamed;

import java.io.IOException;
import java.util.BitSet;

/**
 * Writes a {@link BitSet} as a JSON array of 0 and 1; reads numbers,
 * booleans or strings of numbers.
 */
public class BitSetAdapter extends TypeAdapter<BitSet> {
  @Override
  public BitSet read(JsonReader in) throws IOException {
    BitSet bitset = new BitSet();
    in.beginArray();
    int i = 0;
    JsonToken tokenType = in.peek();
    while (tokenType != JsonToken.END_ARRAY) {
      boolean set;
      switch (tokenType) {
        case NUMBER:
          set = in.nextInt() != 0;
          break;
        case BOOLEAN:
          set = in.nextBoolean();
          break;
        case STRING:
          String stringValue = in.nextString();
          try {
            set = Integer.parseInt(stringValue) != 0;
          } catch (NumberFormatException e) {
            throw new DateParseException(stringValue, e);
          }
          break;
        default:
          throw new DateParseException(String.valueOf(tokenType));
      }
      if (set) {
        bitset.set(i);
      }
      // Advances for clear entries too, so [0,1] sets only bit 1.
      ++i;
      tokenType = in.peek();
    }
    in.endArray();
    return bitset;
  }

  @Override
  public void write(JsonWriter out, BitSet src) throws IOException {
    out.beginArray();
    // length() is one past the highest set bit, so trailing clear bits are dropped and an empty
    // set writes [].
    for (int i = 0, length = src.length(); i < length; i++) {
      out.value(src.get(i) ? 1 : 0);
    }
    out.endArray();
  }
}
