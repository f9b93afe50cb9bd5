package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Decoder for a single standard-kind image: it always reports one image, takes the size from frame
 * 0 of the reader, and decodes by reading indexed image 0. It always reports itself as disabled.
 * decode needs a reader that is also a FrameSource, or the cast throws ClassCastException.
 */
public final class BufferedImageDecoder
  extends ImageReaderBase3
{
  @Override
  @Nonnull
  public Dimension getDimension(@Nonnull ImageReaderBase reader)
    throws IOException
  {
    return new Dimension(reader.getWidth(0), reader.getHeight(0));
  }
  
  @Override
  public boolean isEnabled()
  {
    return false;
  }
  
  @Override
  @Nonnull
  public ImageKind getImageKind()
  {
    return ImageKind.STANDARD;
  }
  
  @Override
  public int countImages(@Nonnull ImageReaderBase reader)
  {
    return 1;
  }
  
  @Override
  @Nonnull
  public BufferedImage decode(@Nonnull ImageReaderBase reader)
    throws IOException
  {
    return ((FrameSource)reader).readIndexedImage(0);
  }
  
  @Override
  @Nonnull
  public String toString()
  {
    return BaseAccessor.decode("");
  }
}
