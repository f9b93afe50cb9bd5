package unnamed;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * Supplies a thumbnail from the EXIF metadata of the input's source. It casts that source to
 * ExifSource, so any other source type fails with ClassCastException.
 */
public class ThumbnailProvider
  extends ThumbnailExtractor
{
  @Override
  @CheckForNull
  public Thumbnail getThumbnail(@Nonnull EvalInput paramEvalInput)
  {
    ExifSource localExifSource = (ExifSource)paramEvalInput.getSource();
    ExifMetadata localExifMetadata = localExifSource.getMetadata();
    if (localExifMetadata.hasThumbnail()) {
      // Built only when the metadata reports a thumbnail. Otherwise the method returns null.
      return createThumbnail(localExifMetadata.getThumbnailData());
    }
    return null;
  }
  
  private static final Logger LOG = createLogger(ThumbnailProvider.class);
}
