/*
 * Holds a short code followed by four ints, which the reader constructor takes from a TokenReader
 * in the same order that writeTo emits them to a DataWriter. byteSize reports the 18-byte payload.
 * The empty constructor starts length at -1 and flags at 0, while the reader constructor takes
 * every field from the stream. clone copies all five fields.
 */
package unnamed;

/**
 * A record of a short code followed by four int values.
 */
public final class IntRecord2 extends Record3 {

  /**
   * The tag id.
   */
  public static final short TAG_ID = (short) 0x01b2;
  /**
   * The type code.
   */
  private short code;
  /**
   * The count.
   */
  private int count;
  /**
   * The offset.
   */
  private int offset;
  /**
   * The length, -1 by default.
   */
  private int length;
  /**
   * The flags.
   */
  private int flags;


  /**
   * Only this constructor sets the -1 length, so an empty record writes -1 for length unless
   * setLength is called first.
   */
  public IntRecord2() {
    length = -1;
    flags = 0;
  }

  /**
   * The field order must match writeTo so that a written record reads back with the same values.
   */
  public IntRecord2(final TokenReader reader) {
    code = reader.readShort();
    count = reader.readInt();
    offset = reader.readInt();
    length = reader.readInt();
    flags = reader.readInt();
  }

  public short getCode() {
    return code;
  }

  public void setCode(final short code) {
    this.code = code;
  }

  public int getCount() {
    return count;
  }

  public void setCount(final int count) {
    this.count = count;
  }

  public int getOffset() {
    return offset;
  }

  public void setOffset(final int offset) {
    this.offset = offset;
  }

  public int getLength() {
    return length;
  }

  public void setLength(final int length) {
    this.length = length;
  }

  public int getFlags() {
    return flags;
  }

  public void setFlags(final int flags) {
    this.flags = flags;
  }

  public short getTagId() {
    return TAG_ID;
  }

  public int byteSize() {
    // One short of 2 bytes plus four ints of 4 bytes each: 2 + 16 = 18.
    return 18;
  }

  public void writeTo(final DataWriter writer) {
    writer.writeShort(getCode());
    writer.writeInt(getCount());
    writer.writeInt(getOffset());
    writer.writeInt(getLength());
    writer.writeInt(getFlags());
  }

  public Object clone() {
    // The no-arg constructor's length of -1 is overwritten by the copy below, so the clone keeps
    // this record's length.
    IntRecord2 irb = new IntRecord2();
    irb.code = code;
    irb.count = count;
    irb.offset = offset;
    irb.length = length;
    irb.flags = flags;
    return irb;
  }

  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append(com.drew.imaging.cOn.K(""));
    buffer.append(BlockStrings.get("")).append(getCode()).append('\n');
    buffer.append(com.drew.imaging.cOn.K("")).append(getCount()).append('\n');
    buffer.append(BlockStrings.get("")).append(getOffset()).append('\n');
    // Length and flags print in hex while code, count and offset print in decimal, so the default
    // length of -1 shows as "ffffffff".
    buffer.append(com.drew.imaging.cOn.K("")).append(Integer.toHexString(getLength())).append("\n");
    buffer.append(BlockStrings.get("")).append(Integer.toHexString(getFlags())).append("\n");
    buffer.append(com.drew.imaging.cOn.K(""));
    return buffer.toString();
  }
}
