package unnamed;

import java.awt.image.BufferedImage;

import javax.annotation.Nonnull;

/**
 * An operation applied to an image, using its metadata and read parameters.
 */
public interface ImageOperation {

  /**
   * Processes the given <code>image</code>.
   *
   * @param image {@link BufferedImage} to process
   * @param metadata {@link ReaderMetadata} about the image being processed
   * @param param {@link TypedReadParam} dictating the operation
   * @return the resulting {@link BufferedImage}
   */
  @Nonnull
  BufferedImage filter(
      @Nonnull BufferedImage image,
      @Nonnull ReaderMetadata metadata,
      @Nonnull TypedReadParam param)
     ;

  /**
   * Processes the image described by the given metadata.
   *
   * @param imageMetadata {@link ReaderMetadata} about the image being processed
   * @param processingParam {@link TypedReadParam} dictating the operation
   */
  @Nonnull
  void process(@Nonnull ReaderMetadata imageMetadata, @Nonnull TypedReadParam processingParam)
      ;
}
