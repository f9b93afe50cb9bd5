/*
 * Holds one string that is read and written as a short length, a flag byte and the characters,
 * encoded according to the flag. An empty value takes no bytes: computeSize returns 0, write emits
 * nothing, and a reader with nothing remaining yields an empty string.
 */
package unnamed;

public abstract class PrefixedString extends Record3 {
  public PrefixedString(final TokenReader s) {
    if (s.remaining() > 0) {
      final int length = s.readShort();
      latin1 = s.readByte() != 0;
      if (latin1) {
        value = s.readCompressedString(length);
      }
      else {
        value = s.readString(length);
      }
    }
    else {
      value = "";
    }
  }

  public final void setValue(final String value) {
    if (value == null) {
      throw new IllegalArgumentException(Header.decode(""));
    }
    // The flag and the value are set before the size check, so computeSize measures the new string
    // against the 0x2020 cap.
    latin1 = StringUtil3.isLatin1(value);
    this.value = value;
    if (computeSize() > MAX_STRING_LENGTH) {
      throw new IllegalArgumentException(ListOwner.decode((Object) ""));
    }
  }

  public PrefixedString(final String value) {
    setValue(value);
  }

  @Override
  public final int computeSize() {
    if (length() < 1) {
      return 0;
    }
    // Counts three header bytes (two for the length, one for the flag) plus the characters: four
    // characters with the flag set give 3 + 8 = 11, and without it 3 + 4 = 7.
    return 3 + length() * (latin1 ? 2 : 1);
  }

  @Override
  public final void write(final DataWriter buffer) {
    if (length() > 0) {
      buffer.writeShort(length());
      buffer.writeByte(latin1 ? 1 : 0);
      if (latin1) {
        StringUtil3.writeLatin1(value, buffer);
      }
      else {
        StringUtil3.writeUtf16(value, buffer);
      }
    }
  }

  public final String getValue() {
    return value;
  }

  public int length() {
    return value.length();
  }

  private String value;
  private boolean latin1;

  private final static int MAX_STRING_LENGTH = 0x2020;
}
