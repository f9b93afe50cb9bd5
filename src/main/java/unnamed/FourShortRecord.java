/*
 * Holds four short values that the reader constructor takes from a TokenReader in a fixed order
 * and writeTo emits to a DataWriter in that same order. byteSize reports the 8-byte payload, and
 * getTagId reports RECORD_SIZE. Setters let a record built with the empty constructor be filled
 * before writing, and clone copies all four fields.
 */
package unnamed;

/**
 * A record of four short values (8 bytes).
 */
public final class FourShortRecord extends Record3 {
  private short primary;
  private short secondary;
  private short tertiary;
  private short quaternary;
  public static final short RECORD_SIZE = (short) 0x0080;

  public FourShortRecord() {
  }

  /**
   * Reads the fields in the same order writeTo writes them, so a written record reads back with
   * the same values.
   */
  public FourShortRecord(final TokenReader reader) {
    primary = reader.readShort();
    secondary = reader.readShort();
    tertiary = reader.readShort();
    quaternary = reader.readShort();
  }

  public short getPrimary() {
    return primary;
  }

  public void setPrimary(short primary) {
    this.primary = primary;
  }

  public short getSecondary() {
    return secondary;
  }

  public void setSecondary(short secondary) {
    this.secondary = secondary;
  }

  public short getTertiary() {
    return tertiary;
  }

  public void setTertiary(short tertiary) {
    this.tertiary = tertiary;
  }

  public short getQuaternary() {
    return quaternary;
  }

  public void setQuaternary(short quaternary) {
    this.quaternary = quaternary;
  }

  @Override
  public short getTagId() {
    return RECORD_SIZE;
  }

  @Override
  public int byteSize() {
    // A Java short is two bytes, so four of them give 4 × 2 = 8, matching what writeTo emits.
    return 8;
  }

  @Override
  public void writeTo(DataWriter writer) {
    writer.writeShort(getPrimary());
    writer.writeShort(getSecondary());
    writer.writeShort(getTertiary());
    writer.writeShort(getQuaternary());
  }

  @Override
  public Object clone() {
    // Fills a fresh record field by field; the fields are primitives, so the copy shares no state
    // with this record.
    FourShortRecord record = new FourShortRecord();
    record.primary = this.primary;
    record.secondary = this.secondary;
    record.tertiary = this.tertiary;
    record.quaternary = this.quaternary;
    return record;
  }

  @Override
  public String toString() {
    final StringBuffer buffer = new StringBuffer();
    buffer.append(RecordStrings.get(""));
    // Integer.toHexString widens the short with its sign, so a value of (short) -1 prints as
    // "ffffffff", not "ffff".
    buffer.append(com.drew.imaging.cOn.K("")).append(Integer.toHexString(getPrimary())).append("\n");
    buffer.append(RecordStrings.get("")).append(Integer.toHexString(getSecondary())).append("\n");
    buffer.append(com.drew.imaging.cOn.K("")).append(Integer.toHexString(getTertiary())).append("\n");
    buffer.append(RecordStrings.get("")).append(Integer.toHexString(getQuaternary())).append("\n");
    buffer.append(com.drew.imaging.cOn.K(""));
    return buffer.toString();
  }
}
