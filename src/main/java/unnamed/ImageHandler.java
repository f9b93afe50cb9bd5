package unnamed;

import java.awt.image.BufferedImage;

import javax.annotation.Nonnull;

/**
 * Works on what a reader read, after it read it: the metadata, and the image
 * made from the raw data. A reader provider keeps one a reader class.
 */
public interface ImageHandler {

    /** Works on the metadata alone. */
    void processMetadata(@Nonnull ReaderMetadata metadata, @Nonnull TypedReadParam parameters);

    /** Works on the image and gives back the image that results. */
    @Nonnull
    BufferedImage processImage(@Nonnull BufferedImage image, @Nonnull ReaderMetadata metadata,
            @Nonnull TypedReadParam parameters);
}
