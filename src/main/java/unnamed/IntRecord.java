/*
 * Record with magic 85 that holds one unsigned 16-bit value. The value is read from a TokenReader,
 * written back as a single short and reported as 2 bytes.
 */
package unnamed;

public final class IntRecord extends Record3
{
  private int value;
  public static final short MAGIC = 85;
  
  public IntRecord(TokenReader paramTokenReader)
  {
    // readUShort limits the value read here to 0 through 65535, while setValue accepts any int.
    this.value = paramTokenReader.readUShort();
  }
  
  @Override
  public int getSize()
  {
    return 2;
  }
  
  public int getValue()
  {
    return this.value;
  }
  
  @Override
  public Object clone()
  {
    // Copies through the no-argument constructor, so no reader is needed.
    IntRecord localIntRecord = new IntRecord();
    localIntRecord.value = this.value;
    return localIntRecord;
  }
  
  public IntRecord()
  {
  }
  
  @Override
  public short getMagic()
  {
    return MAGIC;
  }
  
  public void setValue(int paramInt)
  {
    this.value = paramInt;
  }
  
  @Override
  public String toString()
  {
    StringBuffer localStringBuffer = new StringBuffer();
    localStringBuffer.append(ValueLabels.decode(""));
    // Shows the value in hexadecimal; for example, 255 appears as ff.
    localStringBuffer.append(LineStrings.decode("")).append(Integer.toHexString(getValue())).append("\n");
    localStringBuffer.append(ValueLabels.decode(""));
    return localStringBuffer.toString();
  }
  
  @Override
  public void write(DataWriter paramDataWriter)
  {
    // The single short written here matches the 2 bytes reported by getSize.
    paramDataWriter.writeShort(getValue());
  }
}
