/*
 * Fixed-size record with sid 0x1015 holding an offset, height, width, length, two single-byte
 * version fields and a 16-bit flag word. The TokenReader constructor and write use the same field
 * order, so a written record reads back field for field; clone and toString follow that order too.
 * Six boolean properties are views onto bits of the flag word, each getter testing and each setter
 * replacing flags through its own static mask.
 */
package unnamed;

public final class FileHeader extends Record3 {

  public final static byte VALUE_7 = (byte) 0x07;
  public final static byte VALUE_4 = (byte) 0x04;
  public final static byte VALUE_0 = (byte) 0x00;
  public final static byte VALUE_1 = (byte) 0x01;
  public final static byte VALUE_2 = (byte) 0x02;
  public final static byte VALUE_3 = (byte) 0x03;

  public final static short VALUE_4117 = (short) 0x1015;

  public final static byte VALUE_0_B = (byte) 0x00;
  public final static byte VALUE_1_B = (byte) 0x01;
  public final static byte VALUE_2_B = (byte) 0x02;

  /**
   * The six masks use the distinct single-bit values 1, 2, 4, 8, 16 and 32, so no two boolean
   * properties share a bit; for example, flags 0x0012 holds the VISIBLE (2) and LOCKED (16) bits.
   */
  private final static BitMask HIDDEN_MASK = BitMaskFactory.getInstance(32);

  private final static BitMask ALPHA_MASK = BitMaskFactory.getInstance(8);

  private final static BitMask VISIBLE_MASK = BitMaskFactory.getInstance(2);

  private final static BitMask LOCKED_MASK = BitMaskFactory.getInstance(16);

  private final static BitMask READ_ONLY_MASK = BitMaskFactory.getInstance(1);

  private final static BitMask ENABLED_MASK = BitMaskFactory.getInstance(4);

  private int offsetX;

  private int width;

  private int length;

  private byte eglVersion;

  private byte versionCode;

  /**
   * Raw flag word; setFlags replaces every boolean property at once, while each individual setter
   * touches only its own mask.
   */
  private short flags;

  private int height;

  public boolean isVisible() {
    return VISIBLE_MASK.isSet(this.flags);
  }

  public byte getEglVersion() {
    return eglVersion;
  }

  public boolean isEnabled() {
    return ENABLED_MASK.isSet(this.flags);
  }

  @Override
  public String toString() {
    // Each numeric field is appended as a hex string sized to its width (8 digits for ints, 2 for
    // bytes, 4 for the short), then its decimal value, then a system property's value, in write
    // order; the six flag booleans follow, each ending with a newline.
    StringBuffer buf = new StringBuffer();
    buf.append(HeaderKeys.decodeString(""));
    buf.append(ControlKeys.decodeString(""));
    buf.append(HeaderKeys.decodeString(""));
    buf.append(Hex.toHex8(getOffsetX()));
    buf.append(ControlKeys.decodeString(""));
    buf.append(getOffsetX());
    buf.append(HeaderKeys.decodeString(""));
    buf.append(System.getProperty(ControlKeys.decodeString("")));
    buf.append(HeaderKeys.decodeString(""));
    buf.append(ControlKeys.decodeString(""));
    buf.append(Hex.toHex8(getHeight()));
    buf.append(HeaderKeys.decodeString(""));
    buf.append(getHeight());
    buf.append(ControlKeys.decodeString(""));
    buf.append(System.getProperty(HeaderKeys.decodeString("")));
    buf.append(ControlKeys.decodeString(""));
    buf.append(HeaderKeys.decodeString(""));
    buf.append(Hex.toHex8(getWidth()));
    buf.append(ControlKeys.decodeString(""));
    buf.append(getWidth());
    buf.append(HeaderKeys.decodeString(""));
    buf.append(System.getProperty(ControlKeys.decodeString("")));
    buf.append(HeaderKeys.decodeString(""));
    buf.append(ControlKeys.decodeString(""));
    buf.append(Hex.toHex8(getLength()));
    buf.append(HeaderKeys.decodeString(""));
    buf.append(getLength());
    buf.append(ControlKeys.decodeString(""));
    buf.append(System.getProperty(HeaderKeys.decodeString("")));
    buf.append(ControlKeys.decodeString(""));
    buf.append(HeaderKeys.decodeString(""));
    buf.append(Hex.toHex2(getVersionCode()));
    buf.append(ControlKeys.decodeString(""));
    buf.append(getVersionCode());
    buf.append(HeaderKeys.decodeString(""));
    buf.append(System.getProperty(ControlKeys.decodeString("")));
    buf.append(HeaderKeys.decodeString(""));
    buf.append(ControlKeys.decodeString(""));
    buf.append(Hex.toHex2(getEglVersion()));
    buf.append(HeaderKeys.decodeString(""));
    buf.append(getEglVersion());
    buf.append(ControlKeys.decodeString(""));
    buf.append(System.getProperty(HeaderKeys.decodeString("")));
    buf.append(ControlKeys.decodeString(""));
    buf.append(HeaderKeys.decodeString(""));
    buf.append(Hex.toHex4(getFlags()));
    buf.append(ControlKeys.decodeString(""));
    buf.append(getFlags());
    buf.append(HeaderKeys.decodeString(""));
    buf.append(System.getProperty(ControlKeys.decodeString("")));
    buf.append(HeaderKeys.decodeString(""));
    buf.append(isReadOnly());
    buf.append('\n');
    buf.append(ControlKeys.decodeString(""));
    buf.append(isVisible());
    buf.append('\n');
    buf.append(HeaderKeys.decodeString(""));
    buf.append(isEnabled());
    buf.append('\n');
    buf.append(ControlKeys.decodeString(""));
    buf.append(isAlpha());
    buf.append('\n');
    buf.append(HeaderKeys.decodeString(""));
    buf.append(isLocked());
    buf.append('\n');
    buf.append(ControlKeys.decodeString(""));
    buf.append(isHidden());
    buf.append('\n');
    buf.append(HeaderKeys.decodeString(""));
    return buf.toString();
  }

  public void setEglVersion(byte eglVersion) {
    this.eglVersion = eglVersion;
  }

  public boolean isLocked() {
    return LOCKED_MASK.isSet(this.flags);
  }

  public int getLength() {
    return length;
  }

  public int getWidth() {
    return width;
  }

  public boolean isHidden() {
    return HIDDEN_MASK.isSet(this.flags);
  }

  public boolean isAlpha() {
    return ALPHA_MASK.isSet(this.flags);
  }

  public void setHidden(boolean flag) {
    // Each flag setter stores the short returned by the mask; because flags is a primitive,
    // dropping the assignment would leave the stored word unchanged.
    this.flags = HIDDEN_MASK.setShortBoolean(this.flags, flag);
  }

  public void setHeight(int height) {
    this.height = height;
  }

  @Override
  public short getSid() {
    // Always 0x1015 (4117), whatever the field values.
    return VALUE_4117;
  }

  public short getFlags() {
    return flags;
  }

  public int getHeight() {
    return height;
  }

  public void setLength(int length) {
    this.length = length;
  }

  public void setEnabled(boolean flag) {
    this.flags = ENABLED_MASK.setShortBoolean(this.flags, flag);
  }

  @Override
  public int getHeaderLength() {
    // 20 is the byte count of the body write emits: four ints (16) plus two bytes (2) plus one
    // short (2).
    return 20;
  }

  public void setVisible(boolean flag) {
    this.flags = VISIBLE_MASK.setShortBoolean(this.flags, flag);
  }

  public int getOffsetX() {
    return offsetX;
  }

  public void setFlags(short flags) {
    this.flags = flags;
  }

  public boolean isReadOnly() {
    return READ_ONLY_MASK.isSet(this.flags);
  }

  public void setVersionCode(byte versionCode) {
    this.versionCode = versionCode;
  }

  public void setReadOnly(boolean flag) {
    this.flags = READ_ONLY_MASK.setShortBoolean(this.flags, flag);
  }

  public void setAlpha(boolean flag) {
    this.flags = ALPHA_MASK.setShortBoolean(this.flags, flag);
  }

  public void setLocked(boolean flag) {
    this.flags = LOCKED_MASK.setShortBoolean(this.flags, flag);
  }

  @Override
  public Object clone() {
    // Copies all seven instance fields; a new field must also be added here, in write, in the
    // reading constructor and in toString, or copies and round trips will drop it.
    FileHeader clone = new FileHeader();
    clone.offsetX = this.offsetX;
    clone.width = this.width;
    clone.length = this.length;
    clone.height = this.height;
    clone.eglVersion = this.eglVersion;
    clone.versionCode = this.versionCode;
    clone.flags = this.flags;
    return clone;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public byte getVersionCode() {
    return versionCode;
  }

  public void setOffsetX(int offsetX) {
    this.offsetX = offsetX;
  }

  @Override
  public void write(DataWriter out) {
    // Height is written before width; the reading constructor uses the same order, so changing one
    // side without the other swaps the two values on read.
    out.writeInt(this.offsetX);
    out.writeInt(this.height);
    out.writeInt(this.width);
    out.writeInt(this.length);
    out.writeByte(this.versionCode);
    out.writeByte(this.eglVersion);
    out.writeShort(this.flags);
  }

  /**
   * Leaves every field zero, so all flag properties read false until set.
   */
  public FileHeader() {
  }

  public FileHeader(TokenReader in) {
    // Reads the 20-byte body in the order write uses, with no length check, so the reader must
    // already be positioned at the body.
    this.offsetX = in.readInt();
    this.height = in.readInt();
    this.width = in.readInt();
    this.length = in.readInt();
    this.versionCode = in.readByte();
    this.eglVersion = in.readByte();
    this.flags = in.readShort();
  }
}
