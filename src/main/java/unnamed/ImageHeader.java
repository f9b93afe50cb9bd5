/*
 * Builds a header from a byte array by passing it to the superclass and then reading seven integer
 * fields. All seven calls receive one ByteArrayInputStream over data, in the order shown. That
 * stream starts at index 0 whatever offset is given. Any CodecException or IOException from the
 * helpers propagates out of the constructor.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class ImageHeader extends PaletteBase {
   public final int tileHeight;
   public final int xOffset;
   public final int numLevels;
   public final int tileWidth;
   public final int yOffset;
   public final int numLayers;
   public final int flags2;
   

   public ImageHeader(int id, int offset, int length, byte[] data) throws CodecException, IOException {
      super(id, offset, length, data);
      ByteArrayInputStream in = new ByteArrayInputStream(data);
      this.numLayers = writeStream(HeaderKeys.decode(""), in, Delimiters.reverseXorText((Object)""));
      this.numLevels = writeStream(HeaderKeys.decode(""), in, Delimiters.reverseXorText((Object)""));
      this.tileWidth = readValue(HeaderKeys.decode(""), in, Delimiters.reverseXorText((Object)""));
      this.tileHeight = readValue(HeaderKeys.decode(""), in, Delimiters.reverseXorText((Object)""));
      this.xOffset = readValue(HeaderKeys.decode(""), in, Delimiters.reverseXorText((Object)""));
      this.yOffset = readValue(HeaderKeys.decode(""), in, Delimiters.reverseXorText((Object)""));
      this.flags2 = readValue(HeaderKeys.decode(""), in, Delimiters.reverseXorText((Object)""));
   }
}
