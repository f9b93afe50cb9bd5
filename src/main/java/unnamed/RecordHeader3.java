/*
 * Fixed 18-byte sub-record with code 21 holding a priority, an unsigned count, a flag word and
 * three ints named size, index and limit. The reading constructor accepts only a declared length
 * of 18 before reading the body; write emits the code and that length, then the same body in the
 * same order. Four boolean properties are bits of the flag word, read and replaced through static
 * masks, while getKind returns the raw word.
 */
package unnamed;

public final class RecordHeader3 extends AbstractBlock {

  /**
   * Of these codes only CODE_21 is read within this class, as the value getCode returns and write
   * emits first; CODE_21_B repeats the value 21.
   */
  public final static short CODE_0 = 0;
  public final static short CODE_1 = 1;
  public final static short CODE_8 = 8;
  public final static short CODE_25 = 25;
  public final static short CODE_7 = 7;
  public final static short CODE_14 = 14;
  public final static short CODE_20 = 20;
  public final static short CODE_28 = 28;
  public final static short CODE_2 = 2;
  public final static short CODE_9 = 9;
  public final static short CODE_29 = 29;
  public final static short CODE_15 = 15;
  public final static short CODE_21 = 21;
  public final static short CODE_3 = 3;
  public final static short CODE_27 = 27;
  public final static short CODE_16 = 16;
  public final static short CODE_22 = 22;
  public final static short CODE_17 = 17;
  public final static short CODE_4 = 4;
  public final static short CODE_23 = 23;
  public final static short CODE_10 = 10;
  public final static short CODE_30 = 30;
  public final static short CODE_18 = 18;
  public final static short CODE_5 = 5;
  public final static short CODE_11 = 11;
  public final static short CODE_19 = 19;
  public final static short CODE_6 = 6;
  public final static short CODE_24 = 24;
  public final static short CODE_12 = 12;
  public final static short CODE_26 = 26;
  public final static short CODE_13 = 13;
  public final static short CODE_21_B = 21;

  /**
   * Mask values are COMPLETE 1, ENABLED 16 (0x10), CLOSED 8192 (0x2000) and DIRTY 16384 (0x4000);
   * flags 0x2011, for example, reads complete, enabled and closed true and dirty false.
   */
  private final static BitMask ENABLED_MASK = BitMaskFactory.getInstance(16);

  private final static BitMask CLOSED_MASK = BitMaskFactory.getInstance(8192);

  private final static BitMask DIRTY_MASK = BitMaskFactory.getInstance(16384);

  private final static BitMask COMPLETE_MASK = BitMaskFactory.getInstance(1);

  private short priority;

  /**
   * Held as an int but read with readUShort, so values from the stream lie in 0..65535; write
   * sends it with writeShort.
   */
  private int count;

  private short flags;

  private int size;

  private int index;

  private int limit;

  public boolean isEnabled() {
    return ENABLED_MASK.isSet(this.flags);
  }

  public short getKind() {
    return flags;
  }

  public short getCode() {
    return CODE_21;
  }

  public boolean isClosed() {
    return CLOSED_MASK.isSet(this.flags);
  }

  public void setLimit(int limit) {
    this.limit = limit;
  }

  @Override
  public Object clone() {
    // Copies all six instance fields; a new field needs adding here, in write, in the reading
    // constructor and in toString.
    RecordHeader3 clone = new RecordHeader3();
    clone.priority = this.priority;
    clone.count = this.count;
    clone.flags = this.flags;
    clone.size = this.size;
    clone.index = this.index;
    clone.limit = this.limit;
    return clone;
  }

  public int getIndex() {
    return index;
  }

  @Override
  public int getDataSize() {
    // 18 = priority, count and flags as three shorts (6) plus size, index and limit as three ints
    // (12); the code and length that write prepends are not counted.
    return 18;
  }

  public void setSize(int length) {
    this.size = length;
  }

  public int getSizeField() {
    return size;
  }

  public boolean isComplete() {
    return COMPLETE_MASK.isSet(this.flags);
  }

  public void setPriority(short version) {
    this.priority = version;
  }

  public RecordHeader3(ByteReader2 in, int length) {
    int version = length;
    // The length comes from the caller; any value other than 18 is rejected before any body byte
    // is consumed.
    if (version != 18) {
      throw new RuntimeWrapException(Texts.decodeString("") + version +  Captions.decodeString(""));
    }
    this.priority = in.readShort();
    this.count = in.readUShort();
    this.flags = in.readShort();
    this.size = in.readInt();
    this.index = in.readInt();
    this.limit = in.readInt();
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setClosed(boolean flag) {
    // Each setter assigns the short the mask returns; the stored flag word changes only through
    // that assignment.
    this.flags = CLOSED_MASK.setShortBoolean(this.flags, flag);
  }

  public int getCount() {
    return count;
  }

  public int getLimit() {
    return limit;
  }

  @Override
  public String toString() {
    // Output order is priority, count, flag word, the four flag booleans each on its own line,
    // then size, index and limit; numbers show as hex (4 digits for shorts, 8 for ints) and then
    // decimal, each followed by a system property's value.
    StringBuffer buf = new StringBuffer();
    buf.append(Texts.decodeString(""));
    buf.append( Captions.decodeString(""));
    buf.append(Texts.decodeString(""));
    buf.append(Hex.toHex4(getPriority()));
     buf.append(Captions.decodeString(""));
    buf.append(getPriority());
    buf.append(Texts.decodeString(""));
    buf.append(System.getProperty( Captions.decodeString("")));
    buf.append(Texts.decodeString(""));
     buf.append(Captions.decodeString(""));
    buf.append(Hex.toHex8(getCount()));
    buf.append(Texts.decodeString(""));
    buf.append(getCount());
    buf.append( Captions.decodeString(""));
    buf.append(System.getProperty(Texts.decodeString("")));
     buf.append( Captions.decodeString(""));
    buf.append(Texts.decodeString(""));
    buf.append(Hex.toHex4(getKind()));
     buf.append(Captions.decodeString(""));
    buf.append(getKind());
    buf.append(Texts.decodeString(""));
    buf.append(System.getProperty( Captions.decodeString("")));
    buf.append(Texts.decodeString(""));
    buf.append(isComplete());
    buf.append('\n');
    buf.append( Captions.decodeString(""));
    buf.append(isEnabled());
    buf.append('\n');
    buf.append(Texts.decodeString(""));
    buf.append(isClosed());
    buf.append('\n');
    buf.append( Captions.decodeString(""));
    buf.append(isDirty());
    buf.append('\n');
    buf.append(Texts.decodeString(""));
     buf.append( Captions.decodeString(""));
    buf.append(Hex.toHex8(getSizeField()));
    buf.append(Texts.decodeString(""));
    buf.append(getSizeField());
     buf.append( Captions.decodeString(""));
    buf.append(System.getProperty(Texts.decodeString("")));
     buf.append( Captions.decodeString(""));
    buf.append(Texts.decodeString(""));
    buf.append(Hex.toHex8(getIndex()));
     buf.append( Captions.decodeString(""));
    buf.append(getIndex());
    buf.append(Texts.decodeString(""));
    buf.append(System.getProperty( Captions.decodeString("")));
    buf.append(Texts.decodeString(""));
     buf.append(Captions.decodeString(""));
    buf.append(Hex.toHex8(getLimit()));
    buf.append(Texts.decodeString(""));
    buf.append(getLimit());
    buf.append( Captions.decodeString(""));
    buf.append(System.getProperty(Texts.decodeString("")));
    buf.append( Captions.decodeString(""));
    return buf.toString();
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public void setDirty(boolean flag) {
    this.flags = DIRTY_MASK.setShortBoolean(this.flags, flag);
  }

  @Override
  public void write(DataWriter out) {
    // Output is two header shorts (code 21, length 18) followed by the 18-byte body in the order
    // the reading constructor uses, 22 bytes in all.
    out.writeShort(getCode());
    out.writeShort(getDataSize());
    out.writeShort(this.priority);
    out.writeShort(this.count);
    out.writeShort(this.flags);
    out.writeInt(this.size);
    out.writeInt(this.index);
    out.writeInt(this.limit);
  }

  public void setComplete(boolean flag) {
    this.flags = COMPLETE_MASK.setShortBoolean(this.flags, flag);
  }

  public boolean isDirty() {
    return DIRTY_MASK.isSet(this.flags);
  }

  public void setEnabled(boolean flag) {
    this.flags = ENABLED_MASK.setShortBoolean(this.flags, flag);
  }

  /**
   * Leaves all fields zero, so a fresh header starts with every flag false and a builder sets only
   * the bits it needs.
   */
  public RecordHeader3() {
  }

  public short getPriority() {
    return priority;
  }

  public void setFlags(short flags) {
    this.flags = flags;
  }
}
