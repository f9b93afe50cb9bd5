/*
 * Record holding three shorts and a 6-byte payload, read from DataInput in the constructor and
 * written back in the same order by write; toString lists each field in hex.
 */
package unnamed;

import jj2000.j2k.util.NativeServices;

public final class DimensionsSegment
  extends BinaryRecord
{
  private byte[] payload;
  private short firstValue;
  private short secondValue;
  private short thirdValue;
  public static final short MARKER_CODE = 2133;
  
  @Override
  public void write(DataOutput lOut)
  {
    lOut.writeShort(firstValue);
    lOut.writeShort(secondValue);
    lOut.writeShort(thirdValue);
    lOut.write(payload);
  }
  
  @Override
  public int getDataSize()
  {
    // Three 2-byte shorts plus the 6-byte payload.
    return 12;
  }
  
  @Override
  public short getRecordId()
  {
    // Same value as MARKER_CODE.
    return 2133;
  }
  
  public DimensionsSegment(DataInput pInput)
  {
    firstValue = pInput.readShort();
	this.secondValue = pInput.readShort();
    thirdValue = pInput.readShort();
    
    // '\006' is the char 6, so the payload is always 6 bytes.
    this.payload = new byte['\006'];
    pInput.readFully(this.payload);
  }
  
  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append(NativeServices.K(""));
    
    sb.append(PackedRecord.decode("")).append(
      Hex.toHex(this.firstValue)).append('\n');
    
    sb.append(NativeServices.K("")).append(
      Hex.toHex(this.secondValue)).append('\n');
    
    sb.append(PackedRecord.decode("")).append(
      Hex.toHex(this.thirdValue)).append('\n');
    
    sb.append(NativeServices.K("")).append(
      Hex.byteArrayToString(this.payload)).append('\n');
    
    sb.append(PackedRecord.decode(""));
    return sb.toString();
  }
}
