/*
 * Models a fixed 16-byte record with tag -4086 that holds a sequence number and an option bit
 * field. parse reads the 8-byte header through readHeader, then the sequence and the options as
 * 4-byte ints. write lays out the same bytes and notifies the RecordWriter before and after doing
 * so. toString lists the tag, record options, sequence and the labelled set bits in one dump.
 * setId and setSequence write the same field, and so do setFlags and setOptions.
 */
package unnamed;

public class ChunkHeader extends BaseChunk
{
  /**
   * getTagId, write and toString repeat the literal -4086 instead of reading this constant, so all
   * of them must change together.
   */
  public static final short TAG_ID = -4086;
  
  private int options;
  
  private int sequence;
  
  /**
   * Single-bit masks for the options field; describeOptions tests the same bits, 0x1 through
   * 0x800, and adds one label per set bit.
   */
  public static final int FLAG_32 = 32;
  
  public static final int FLAG_8 = 8;
  
  public static final int FLAG_256 = 256;
  
  public static final int FLAG_16 = 16;
  
  public static final int FLAG_2 = 2;
  
  public static final int FLAG_64 = 64;
  
  public static final int FLAG_512 = 512;
  
  public static final int FLAG_128 = 128;
  
  public static final int FLAG_1024 = 1024;
  
  public static final int FLAG_1 = 1;
  
  public static final int FLAG_2048 = 2048;
  public static final String EMPTY = "";
  public static final int FLAG_4 = 4;
  
  public int getOptionFlags()
  {
    return this.options;
  }

  /**
   * Same effect as setOptions.
   */
  public void setFlags(int paramInt)
  {
    this.options = paramInt;
  }

  /**
   * Same effect as setSequence.
   */
  public void setId(int paramInt)
  {
    this.sequence = paramInt;
  }
  
  @Override
  public String toString()
  {
    String str1 = System.getProperty(ChunkFieldLabels.decode(""));
    String str2 = getClass().getName();return str2 + "" + str1 + ChunkLabels.decode("") + Hex.format((short)-4086) + str1 + ChunkFieldLabels.decode("") + Hex.format(getRecordOptions()) + str1 + ChunkLabels.decode("") + this.sequence + str1 + ChunkFieldLabels.decode("") + describeOptions(this.options) + ChunkLabels.decode("") + Hex.formatInt(this.options) + ChunkFieldLabels.decode("") + str1;
  }
  
  public void setSequence(int paramInt)
  {
    this.sequence = paramInt;
  }
  
  public void setOptions(int paramInt)
  {
    this.options = paramInt;
  }
  
  /**
   * 8 header bytes plus the 4-byte sequence and the 4-byte options; parse returns this value and
   * write's second notification uses it as the end offset.
   */
  @Override
  public int getSize()
  {
    return 16;
  }
  
  @Override
  public int parse(byte[] paramArrayOfByte, int paramInt, PixelParser paramPixelParser)
  {
    readHeader(paramArrayOfByte, paramInt);
    // i skips the 8 header bytes that readHeader consumed, so for offset 100 the sequence is read
    // at 108 and the options at 112.
    int i = 8;
    int j = 0;
    this.sequence = ByteUtil.getInt(paramArrayOfByte, paramInt + i + j);
    j += 4;
    this.options = ByteUtil.getInt(paramArrayOfByte, paramInt + i + j);
    j += 4;
    return getSize();
  }
  
  public int getSequence() {
    return this.sequence;
  }
  
  // Joins the labels of all set option bits, dropping the leading character
  private String describeOptions(int paramInt) {
    StringBuffer localStringBuffer = new StringBuffer();
    
    localStringBuffer.append(((paramInt & 0x1) != 0) ? ChunkLabels.decode("") : "");
    localStringBuffer.append(((paramInt & 0x2) != 0) ? ChunkFieldLabels.decode("") : "");
    localStringBuffer.append(((paramInt & 0x4) != 0) ? ChunkLabels.decode("") : "");
    localStringBuffer.append(((paramInt & 0x8) != 0) ? ChunkFieldLabels.decode("") : "");
    localStringBuffer.append(((paramInt & 0x10) != 0) ? ChunkLabels.decode("") : "");
    localStringBuffer.append(((paramInt & 0x20) != 0) ? ChunkFieldLabels.decode("") : "");
    localStringBuffer.append(((paramInt & 0x40) != 0) ? ChunkLabels.decode("") : "");
    localStringBuffer.append(((paramInt & 0x80) != 0) ? ChunkFieldLabels.decode("") : "");
    localStringBuffer.append(((paramInt & 0x100) != 0) ? ChunkLabels.decode("") : "");
    localStringBuffer.append(((paramInt & 0x200) != 0) ? ChunkFieldLabels.decode("") : "");
    localStringBuffer.append(((paramInt & 0x400) != 0) ? ChunkLabels.decode("") : "");
    localStringBuffer.append(((paramInt & 0x800) != 0) ? ChunkFieldLabels.decode("") : "");
    
    // An options value of 0 appends nothing; the length check keeps deleteCharAt from throwing on
    // the empty buffer.
    if (localStringBuffer.length() > 0) {
      localStringBuffer.deleteCharAt(0);
    }
    
    return localStringBuffer.toString();
  }
  
  @Override
  public short getTagId()
  {
    return -4086;
  }
  
  @Override
  public String getName()
  {
    return ChunkLabels.decode("");
  }
  
  @Override
  public int write(int paramInt, byte[] paramArrayOfByte, RecordWriter paramRecordWriter)
  {
    // The writer is notified at the start offset before any byte is placed.
    paramRecordWriter.write(paramInt, getTagId(), this);
    ByteUtil.putShort(paramArrayOfByte, paramInt, getRecordOptions());
    // Header layout: record options as a short at +0, tag as a short at +2, and a 4-byte body
    // length of 8 at +4, which does not count these 8 header bytes.
    ByteUtil.putShort(paramArrayOfByte, paramInt + 2, getTagId());
    int i = 8;
    ByteUtil.putInt(paramArrayOfByte, paramInt + 4, i);
    ByteUtil.putInt(paramArrayOfByte, paramInt + 8, this.sequence);
    ByteUtil.putInt(paramArrayOfByte, paramInt + 12, this.options);
    
    // The second notification passes the end offset (start + 16) and the size.
    paramRecordWriter.write(paramInt + getSize(), getTagId(), getSize(), this);
    
    return 16;
  }
}
