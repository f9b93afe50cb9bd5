/*
 * Image metadata tree whose primary directory is its first subdirectory; it reports that
 * directory's size as an AWT Dimension and sorts metadata into preferred or sub-image by the
 * metadata's own preferred flag.
 */
package unnamed;

import java.awt.Dimension;

import javax.annotation.Nonnull;

public class DimensionFilter extends ImageMetadataTree
{
  @Override
  public boolean isSubImage(@Nonnull final ExifMetadata md)
  {
    // Always the opposite of isPreferred, so each metadata entry falls into exactly one of the two
    // groups.
    return !md.isPreferred();
  }


  @Override
  public boolean isPreferred(@Nonnull final ExifMetadata md)
  {
    return md.isPreferred();
  }


  public DimensionFilter(@Nonnull final IFDReference primaryIFD, @Nonnull final ImageInput iis, @Nonnull final StringDecoder2 parser)
  {
    super(primaryIFD, iis, parser);
  }


  @Override
  @Nonnull
  public Dimension getDimension()
  {
    final Size dimensions = getPrimaryIfd().getImageDimensions();
    return new Dimension(dimensions.getWidth(), dimensions.getHeight());
  }


  @Nonnull
  public ExifDirectory getPrimaryIfd()
  {
    // Throws ClassCastException if the first subdirectory is not an ExifDirectory.
    return (ExifDirectory)getFirstSubDirectory();
  }
}
