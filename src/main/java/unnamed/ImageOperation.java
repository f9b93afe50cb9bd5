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
   * @param metadata {@link ImageMetadata} about the image being processed
   * @param param {@link TypedReadParam} dictating the operation
   * @return the resulting {@link BufferedImage}
   */
  @Nonnull
  BufferedImage filter(
      @Nonnull BufferedImage image,
      @Nonnull ImageMetadata metadata,
      @Nonnull TypedReadParam param)
     ;

  /**
   * Processes the image described by the given metadata.
   *
   * @param imageMetadata {@link ImageMetadata} about the image being processed
   * @param processingParam {@link TypedReadParam} dictating the operation
   */
  @Nonnull
  void process(@Nonnull ImageMetadata imageMetadata, @Nonnull TypedReadParam processingParam)
      ;
}
