/*
 * Represents a record with tag 0x0204, parsed from a TokenReader as an unsigned size, three
 * shorts, a flag byte and a label whose length is the third short. A flag value of 1 selects
 * compressed string decoding for the label. The depth, width and height getters return size,
 * version and colorDepth, while the matching setters route to methods that ignore their argument,
 * so the fields keep their parsed values. getRecordSize and read(int, byte[]) always throw,
 * whereas clone and toString work on the parsed fields.
 */
package unnamed;

import com.twelvemonkeys.imageio.color.UInt32ColorModel;

public final class ImageHeader5 extends Item implements ShortFieldAccessor {

  public final static short A_TAG = 0x0204;
  public ImageHeader5() {
  }

  public ImageHeader5(TokenReader s) {
    // The fields are read in the order they appear in the stream.
    size = s.readUShort();
    version = s.readShort();
    colorDepth = s.readShort();
    dataLength = s.readShort();
    flags = s.readByte();
    // A length of zero or less gives an empty label without reading further bytes.
    if (dataLength > 0) {
      if (this.isCompressed()) {
        label = s.readCompressedString(dataLength);
      }
      else {
        label = s.readString(dataLength);
      }
    }
    else {
      label = "";
    }
  }

  public int getDepth() {
    return getSize();
  }

  public void setDepth(final int value) {
    setCount(value);
  }

  public short getWidth() {
    return getVersion();
  }

  public void setWidth(final short value) {
    setIndex(value);
  }

  public short getHeight() {
    return getColorDepth();
  }

  public void setHeight(final short value) {
    setFormat(value);
  }

  /**
   * This setter, like setIndex and setFormat, discards its value.
   */
  public void setCount(final int value) {
    // ignored
  }

  @Override
  public short getTag() {
    return A_TAG;
  }

  public short getVersion() {
    return version;
  }

  public short getColorDepth() {
    return colorDepth;
  }

  public short getDataLength() {
    return dataLength;
  }

  public String getLabel() {
    return label;
  }

  public int getSize() {
    return size;
  }

  public boolean isCompressed() {
    // Only the flag value 1 counts as compressed, and any other byte means the label is read as a
    // plain string.
    return (flags == 1);
  }

  @Override
  public Object clone() {
    // Copies every field. The label reference is shared, since Java strings are immutable.
    final ImageHeader5 ih = new ImageHeader5();
    ih.size = size;
    ih.version = version;
    ih.colorDepth = colorDepth;
    ih.dataLength = dataLength;
    ih.flags = flags;
    ih.label = label;
    return ih;
  }

  @Override
  public int getRecordSize() {
    throw new RuntimeWrapException(UInt32ColorModel.K(""));
  }

  @Override
  public String toString() {
    // Builds one line per field, with shorts and size as four hex digits, the flag byte as two and
    // the label as plain text.
    final StringBuffer sb = new StringBuffer();

    sb.append(CurveBuilder.xorChars(""));
    sb.append(UInt32ColorModel.K("")).append(
      Hex.toHex4Chars(getSize())).append("\n");

    sb.append(CurveBuilder.xorChars("")).append(Hex.toHex4Chars(getVersion()))
      .append("\n");

    sb.append(UInt32ColorModel.K("")).append(
      Hex.toHex4Chars(getColorDepth())).append("\n");

    sb.append(CurveBuilder.xorChars(""))
      .append(Hex.toHex4Chars(getDataLength())).append("\n");
    sb.append(UInt32ColorModel.K(""))
      .append(Hex.toHex2Chars(flags))
      .append("\n");
    sb.append(CurveBuilder.xorChars("")).append(getLabel()).append(
      "\n");
    sb.append(UInt32ColorModel.K(""));
    return sb.toString();
  }

  @Override
  public int read(final int offset, final byte[] bytes) {
    throw new RuntimeWrapException(CurveBuilder.xorChars(""));
  }

  public void setIndex(final short value) {
    // ignored
  }

  public void setFormat(final short value) {
    // ignored
  }

  private int size;
  private short version;
  private short colorDepth;
  //length of the label data following the header
  private short dataLength;
  private byte flags;
  private String label;

}
