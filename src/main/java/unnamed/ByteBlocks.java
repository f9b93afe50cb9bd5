package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Holds a typed block made of three byte arrays and writes them header first, then data, then
 * trailer. The DataBlock parent is given null.
 */
public class ByteBlocks extends DataBlock {
  public final byte[] headerBytes;
  public final byte[] dataBytes;
  public final byte[] trailerBytes;
  public final int type;
  
  /**
   * The arrays are written back to back with no lengths or separators, so a reader must already
   * know each part's size. A null array makes OutputStream.write throw NullPointerException.
   */
  public void writeTo(OutputStream outputStream)
    throws IOException
  {
    outputStream.write(this.headerBytes);
    outputStream.write(this.dataBytes);
    outputStream.write(this.trailerBytes);
  }
  
  /** The bytes as they stand, kept without copying */
  public static byte[] wrap(byte[] bytes)
  {
    return bytes;
  }
  
  public ByteBlocks(int type, byte[] header, byte[] data, byte[] trailer)
  {
    super(null);
    this.type = type;
    this.headerBytes = header;
    this.dataBytes = data;
    this.trailerBytes = trailer;
  }
}
