/*
 * Treats one RGB colour as transparent. The constructor reads red, green and blue from the given
 * array and packs them into a 24-bit value, and readSegment returns 0 for any pixel whose low 24
 * bits equal that value.
 */
package unnamed;

import com.twelvemonkeys.image.AbstractImageSource;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class TransparentPixelFilter extends ByteSource2 {
  private final int blue;
  
  private final int green;
  
  private final int red;
  
  private final int transparentRgb;
  
  public TransparentPixelFilter(byte[] color) throws CodecException, IOException {
    super(color);
    // A fresh stream over the whole array feeds the three readByte calls, in red, green, blue
    // order.
    ByteArrayInputStream bais = new ByteArrayInputStream(color);
    this.red = readByte(AbstractImageSource.K(""), bais, com.drew.metadata.jpeg.Prn.K(""));
    this.green = readByte(AbstractImageSource.K(""), bais, com.drew.metadata.jpeg.Prn.K(""));
    this.blue = readByte(AbstractImageSource.K(""), bais, com.drew.metadata.jpeg.Prn.K(""));
    this.transparentRgb = (0xFF & this.red) << 16 | (0xFF & this.green) << 8 | (0xFF & this.blue) << 0;
  }
  
  // Pixels whose RGB equals the transparent colour become 0, alpha included
  public int readSegment(int clip, int size) throws CodecException, IOException {
    // Alpha is masked off before the comparison, so 0x80FF0000 matches a transparent colour of
    // 0xFF0000.
    if ((0xFFFFFF & clip) == this.transparentRgb)
      return 0; 
    return clip;
  }
}
