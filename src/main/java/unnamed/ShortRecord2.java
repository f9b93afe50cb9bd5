/*
 * Fixed 10-byte record with magic 4192 made of five signed 16-bit fields: type code, group id,
 * flags, offset and length. The reading constructor and write handle the fields in the same order,
 * and getSize assumes exactly these five shorts. clone copies every field into a new instance.
 * toString prints each field in hexadecimal and in decimal.
 */
package unnamed;

public final class ShortRecord2 extends Record3
{
  private short length;
  private short flags;
  public static final short MAGIC = 4192;
  private short groupId;
  private short offset;
  private short typeCode;
  
  public short getOffset()
  {
    return this.offset;
  }
  
  @Override
  public short getMagic()
  {
    return MAGIC;
  }
  
  @Override
  public void write(DataWriter paramDataWriter)
  {
    paramDataWriter.writeShort(this.typeCode);
    paramDataWriter.writeShort(this.groupId);
    paramDataWriter.writeShort(this.flags);
    paramDataWriter.writeShort(this.offset);
    paramDataWriter.writeShort(this.length);
  }
  
  @Override
  public int getSize()
  {
    // Five shorts at 2 bytes each; this must change along with write and the reading constructor.
    return 10;
  }
  
  public ShortRecord2(TokenReader paramTokenReader)
  {
    // The read order must match write: type code, group id, flags, offset, length.
    this.typeCode = paramTokenReader.readShort();
    this.groupId = paramTokenReader.readShort();
    this.flags = paramTokenReader.readShort();
    this.offset = paramTokenReader.readShort();
    this.length = paramTokenReader.readShort();
  }
  
  /**
   * Returns the stored length field, which is separate from the fixed size reported by getSize.
   */
  public short getLengthField()
  {
    return this.length;
  }
  
  public ShortRecord2()
  {
  }
  
  public void setTypeCode(short paramShort)
  {
    this.typeCode = paramShort;
  }
  
  @Override
  public Object clone()
  {
    // All fields are primitives, so the copy is independent of the original.
    ShortRecord2 localShortRecord2 = new ShortRecord2();
    
    localShortRecord2.typeCode = this.typeCode;
    localShortRecord2.groupId = this.groupId;
    localShortRecord2.flags = this.flags;
    localShortRecord2.offset = this.offset;
    localShortRecord2.length = this.length;
    
    return localShortRecord2;
  }
  
  public short getTypeCode()
  {
    return this.typeCode;
  }
  
  public void setLength(short paramShort)
  {
    this.length = paramShort;
  }
  
  public void setGroupId(short paramShort)
  {
    this.groupId = paramShort;
  }
  
  @Override
  public String toString()
  {
    StringBuffer localStringBuffer = new StringBuffer();
    localStringBuffer.append(RecordLabels.decode(""));
    // Each field gets a line showing Hex.format of the value and its decimal form. A value looked
    // up from system properties is placed between the lines.
    localStringBuffer.append(FieldLabels.decode("")).append(RecordLabels.decode("")).append(Hex.format(getTypeCode())).append(FieldLabels.decode("")).append(getTypeCode()).append(RecordLabels.decode(""));
    localStringBuffer.append(System.getProperty(FieldLabels.decode("")));
    localStringBuffer.append(RecordLabels.decode("")).append(FieldLabels.decode("")).append(Hex.format(getGroupId())).append(RecordLabels.decode("")).append(getGroupId()).append(FieldLabels.decode(""));
    localStringBuffer.append(System.getProperty(RecordLabels.decode("")));
    localStringBuffer.append(FieldLabels.decode("")).append(RecordLabels.decode("")).append(Hex.format(getFlags())).append(FieldLabels.decode("")).append(getFlags()).append(RecordLabels.decode(""));
    localStringBuffer.append(System.getProperty(FieldLabels.decode("")));
    localStringBuffer.append(RecordLabels.decode("")).append(FieldLabels.decode("")).append(Hex.format(getOffset())).append(RecordLabels.decode("")).append(getOffset()).append(FieldLabels.decode(""));
    localStringBuffer.append(System.getProperty(RecordLabels.decode("")));
    localStringBuffer.append(FieldLabels.decode("")).append(RecordLabels.decode("")).append(Hex.format(getLengthField())).append(FieldLabels.decode("")).append(getLengthField()).append(RecordLabels.decode(""));
    localStringBuffer.append(System.getProperty(FieldLabels.decode("")));
    localStringBuffer.append(RecordLabels.decode(""));
    return localStringBuffer.toString();
  }
  
  public void setFlags(short paramShort)
  {
    this.flags = paramShort;
  }
  
  public short getGroupId()
  {
    return this.groupId;
  }
  
  public void setOffset(short paramShort)
  {
    this.offset = paramShort;
  }
  
  public short getFlags()
  {
    return this.flags;
  }
}
