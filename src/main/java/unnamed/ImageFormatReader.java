/*
 * Treats a reader as holding one image, index 0: the size is that image's width and height,
 * decoding reads indexed image 0 through FrameSource, and the count is fixed at one.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Reader for a single image, taken as the first frame of a {@link FrameSource}.
 */
public final class ImageFormatReader extends ImageReaderBase3 {
    @Override
    @Nonnull
    public Dimension getDimension(@Nonnull ImageReaderBase reader) throws IOException {
        return new Dimension(reader.getWidth(0), reader.getHeight(0));
    } // getDimension

    @Override
    @Nonnull
    public ImageKind getImageKind() {
        return ImageKind.DEFAULT;
    } // getImageKind

    @Override
    public boolean isEnabled() {
        return true;
    } // isEnabled

    @Override
    @Nonnull
    public String toString() {
        return Localizer.decode("");
    } // toString

    @Override
    @Nonnull
    public BufferedImage decode(@Nonnull ImageReaderBase reader) throws IOException {
        // The reader must be a FrameSource, or the cast throws ClassCastException; any frames
        // after index 0 are not read.
        return ((FrameSource)reader).readIndexedImage(0);
    }

    @Override
    public int countImages(@Nonnull ImageReaderBase reader) {
        // Matches decode, which reads only index 0.
        return 1;
    } // countImages
} // ImageFormatReader
