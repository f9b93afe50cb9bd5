/*
 * An output block that writes its header bytes and then its body bytes to a stream, passing null
 * to the parent constructor.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class BytePairBlock extends OutputBlock
{
  public final byte[] header;
  public final byte[] body;
  
  public void writeTo(OutputStream stream)
    throws IOException
  {
    stream.write(this.header);
    stream.write(this.body);
  }
  
  public BytePairBlock(byte[] header, byte[] body) {
    super(null);
    this.header = header;
    this.body = body;
  }
}
