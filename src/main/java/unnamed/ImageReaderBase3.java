package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * The image a reader is asked for, given as an option of its read parameters:
 * the raw image, or the image after processing. It tells the reader how many
 * images there are, how big they are and how to read one.
 */
public abstract class ImageReaderBase3 {

    /** The image given where the parameters ask for none. */
    public static final ImageReaderBase3 defaultHandler = new ImageFormatReader();

    /**
     * The processing steps that name this kind are the ones that apply.
     */
    @Nonnull
    public abstract ImageKind getImageKind();

    /** Whether the read image goes through the processing steps. */
    public abstract boolean isEnabled();

    @Nonnull
    public abstract Dimension getDimension(@Nonnull ImageReaderBase reader) throws IOException;

    /**
     * The number of images the reader offers under this choice.
     */
    public abstract int countImages(@Nonnull ImageReaderBase reader);

    @Nonnull
    public abstract BufferedImage decode(@Nonnull ImageReaderBase reader) throws IOException;
}
