package unnamed;

/**
 * A record that holds a single short value.
 */
public final class ShortValueTag extends Record3 {

  /**
   * The instance's tag value.
   */
  private short tagValue;

  /**
   * The tag's id.
   */
  public static final short TAG_ID = (short) 0x1045;

  /**
   * Default constructor.
   */
  public ShortValueTag() {
  }

  /**
   * Reads the tag from the given {@link TokenReader}.
   *
   * @param reader The {@link TokenReader} to read the tag value from.
   */
  public ShortValueTag(final TokenReader reader) {
    tagValue = reader.readShort();
  }

  /**
   * Returns the tag value.
   *
   * @return the tag value.
   */
  public short getTagValue() {
    return tagValue;
  }

  /**
   * Sets the tag value.
   *
   * @param tagValue the new value to be set as the tag value.
   */
  public void setTagValue(final short tagValue) {
    this.tagValue = tagValue;
  }

  @Override
  public short getTagId() {
    return TAG_ID;
  }

  @Override
  public int byteSize() {
    return 2;
  }

  @Override
  public void writeTo(final DataWriter writer) {
    writer.writeShort(tagValue);
  }

  @Override
  public Object clone() {
    final ShortValueTag o = new ShortValueTag();
    o.tagValue = this.tagValue;
    return o;
  }

  @Override
  public String toString() {
    final StringBuffer buf = new StringBuffer();
    buf.append(TagStrings.get(""));
    buf.append(de.schlichtherle.xml.CON.K("")).append(TagStrings.get("")).append(Hex.toHex4(getTagValue()))
        .append(de.schlichtherle.xml.CON.K("")).append(getTagValue()).append(TagStrings.get(""));
    buf.append(System.getProperty(de.schlichtherle.xml.CON.K("")));
    buf.append(TagStrings.get(""));
    return buf.toString();
  }
}
