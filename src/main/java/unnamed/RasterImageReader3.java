package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnull;

public class RasterImageReader3 extends RasterDecoderBase
{
  public static final boolean $assertionsDisabled$ = 
  !RasterImageReader3.class.desiredAssertionStatus();
  
  @Override
  public void decodeRaster(@Nonnull ImageInput pStream, @Nonnull WritableRaster pMap, @Nonnull FrameSource pFrame)
    throws IOException
  {
    if (!$assertionsDisabled$) {
      if (context == null) {
        throw new AssertionError();
      }
    }
    readRaster(pStream, pMap, pFrame);
  }
}
