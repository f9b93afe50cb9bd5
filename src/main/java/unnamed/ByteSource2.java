package unnamed;

import java.io.IOException;

/**
 * Abstract byte source over a fixed in-memory array; subclasses supply readSegment(offset,
 * length), which may throw CodecException or IOException.
 */
public abstract class ByteSource2 extends ByteSourceBase
{
  public final byte[] data;
  
  public ByteSource2(byte[] data)
  {
    this.data = data;
  }
  
  public abstract int readSegment(int offset, int length)
    throws CodecException, IOException;
}
