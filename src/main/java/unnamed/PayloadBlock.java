/*
 * Wraps a byte array laid out as a 20-byte header followed by a payload, and checks header values
 * before handing out the payload. readTimestamp and getPayload both require the long read at
 * VERSION_OFFSET to equal STATUS_OK. getPayload also requires the long at TIMESTAMP_OFFSET to
 * equal EXPECTED_VERSION, and otherwise throws Messages4. The array is held and returned by
 * reference.
 */
package unnamed;

public final class PayloadBlock
{
  public static int BLOCK_TYPE = 2;
  public static int EXPECTED_VERSION = 3;
  public static int STATUS_BAD = -3;
  public static int STATUS_OK = -1;
  public static int STATUS_SHORT = -2;
  private byte[] data = null;
  public static int CHECKSUM_OFFSET = 14;
  public static int HEADER_SIZE = 20;
  public static int MAGIC_OFFSET = 0;
  public static int SIZE_OFFSET = 8;
  /**
   * TIMESTAMP_OFFSET and SIZE_OFFSET are both 8, so they name the same header position.
   */
  public static int TIMESTAMP_OFFSET = 8;
  public static int VERSION_OFFSET = 4;
  
  public PayloadBlock() {}
  
  public PayloadBlock(byte[] data)
  {
    this.data = data;
  }
  
  public byte[] getData()
  {
    return this.data;
  }
  
  public byte[] getPayload()
    throws Messages4
  {
    if (readVersion() != STATUS_OK) {
      throw new Messages4(StringDecoder.decode(""));
    }
    // readTimestamp repeats the STATUS_OK check before its read, so this path validates that field
    // twice.
    if (readTimestamp() != EXPECTED_VERSION) {
      throw new Messages4(ScriptConversions.unscramble((Object) ""));
    }
    byte[] block = getData();
    // The payload is everything after the header: a 100-byte block yields 80 bytes copied from
    // index 20. An array shorter than 20 bytes gives a negative size, and new byte[] throws
    // NegativeArraySizeException.
    int i = block.length - HEADER_SIZE;
    byte[] payload = new byte[i];
    System.arraycopy(block, HEADER_SIZE, payload, 0, i);
    return payload;
  }
  
  public long readTimestamp()
    throws Messages4
  {
    if (readVersion() != STATUS_OK) {
      throw new Messages4(ScriptConversions.unscramble((Object) ""));
    }
    return ByteUtil.readLong(getData(), TIMESTAMP_OFFSET);
  }
  
  public long readVersion()
  {
    return ByteUtil.readLong(getData(), VERSION_OFFSET);
  }
  
  public void setData(byte[] data)
  {
    this.data = data;
  }
}
