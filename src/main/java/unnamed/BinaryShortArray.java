/*
 * Holds an int tag and a short array, serialised as the tag followed by each short. The reading
 * constructor takes a length in bytes between those two parts; writeTo emits no length, and size()
 * counts only the tag and the shorts.
 */
package unnamed;

import solvazo.photo.ImageColorUtils;

/**
 * A record that holds a tag and an array of short values.
 */
public final class BinaryShortArray extends Record3 {

  public static final short TYPE_CODE = (short) 215;

  public static final int FLAG_BITS = 32;

  public BinaryShortArray(int tag, short[] values) {
    super();

    this.tag = tag;
    this.values = values;
  }

  @Override
  public int size() {
    // Four bytes for the tag plus two per short, so three values give 4 + 6 = 10.
    return 4 + values.length * 2;
  }

  /**
   * Byte offset in rows of eight bytes with two-byte cells, e.g. offset(1, 2) = 8 + 4 = 12.
   */
  public static int offset(int i, int j) {
    return i * 8 + j * 2;
  }

  public BinaryShortArray(TokenReader data) {
    super();

    this.tag = data.readInt();
    int length = data.readLength();
    // The length is in bytes, so an odd length reads one short fewer than its half rounded up,
    // e.g. 7 gives 3 shorts.
    this.values = new short[length / 2];

    for (int i = 0; i < values.length; i++) {
      values[i] = data.readShort();
    }
  }

  @Override
  public short typeCode() {
    return TYPE_CODE;
  }

  @Override
  public void writeTo(DataWriter dataWriter) {
    dataWriter.writeInt(tag);
    for (int i = 0; i < values.length; i++) {
      dataWriter.writeShort(values[i]);
    }
  }

  @Override
  public String toString() {
    StringBuffer result = new StringBuffer();

    result.append(Messages2.get(""));

    result.append(ImageColorUtils.decodeText("")).append(Hex.toHex8Chars(tag)).append("\n");
    for (int i = 0; i < values.length; i++) {
      result
          .append(Messages2.get(""))
          .append(i)
          .append(ImageColorUtils.decodeText(""))
          .append(Hex.toHex4Chars(values[i]))
          .append("\n");
    }

    result.append(Messages2.get(""));

    return result.toString();
  }

  @Override
  public Object clone() {
    // Returns this same instance, so the "clone" shares the values array.
    return this;
  }

  private final int tag;
  private final short[] values;
}
