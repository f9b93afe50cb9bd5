/*
 * Delegates raster decoding to the superclass after checking, only when assertions are enabled,
 * that bandOffsets is set.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnull;

public class RasterImageReader3 extends ImageDecoder3
{
  /**
   * Computed once at class load from the class's assertion status.
   */
  public static final boolean $assertionsDisabled$ = 
  !RasterImageReader3.class.desiredAssertionStatus();
  
  @Override
  public void decodeRaster(@Nonnull ImageInput pStream, @Nonnull WritableRaster pMap, @Nonnull FrameSource pFrame)
    throws IOException
  {
    if (!$assertionsDisabled$) {
      if (bandOffsets == null) {
        throw new AssertionError();
      }
    }
    super.decodeRaster(pStream, pMap, pFrame);
  }
}
