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
    public Dimension readDimension(@Nonnull ImageReaderBase reader) throws IOException {
        return new Dimension(reader.getWidth(0), reader.getHeight(0));
    } // readDimension

    @Override
    @Nonnull
    public ImageKind getImageKind() {
        return ImageKind.DEFAULT;
    } // getImageKind

    @Override
    public boolean isReadable() {
        return true;
    } // isReadable

    @Override
    @Nonnull
    public String toString() {
        return Localizer.decode("");
    } // toString

    @Override
    @Nonnull
    public BufferedImage read(@Nonnull ImageReaderBase reader) throws IOException {
        return ((FrameSource)reader).getFrame(0);
    }

    @Override
    public int getNumImages(@Nonnull ImageReaderBase reader) {
        return 1;
    } // getNumImages
} // ImageFormatReader
