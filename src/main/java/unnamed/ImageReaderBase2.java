/*
 * Abstract ImageIO reader provider. Its constructors fill ImageReaderSpi's name, suffix and MIME
 * fields, and canDecodeInput wraps any input as an ImageInputStream before asking the subclass's
 * canDecodeReader through a marked StreamInput. A static map, shared by every provider, holds one
 * ImageOperation per provider class. processImage and processMetadata look that handler up by the
 * runtime class and apply it only when the ImageReaderBase3 helper taken from the read parameters'
 * converter is enabled.
 */
package unnamed;

import com.twelvemonkeys.io.FastByteArrayOutputStream;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.imageio.ImageIO;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

public abstract class ImageReaderBase2 extends ImageReaderSpi {
    private static final String className = ImageReaderBase2.class.getName();

    private static final Logger logger = Logger.getLogger(className);


    public ImageReaderBase2(final String name, final String suffix, final String MIMEType, final Class readerClass) {
        // This calls the four-argument constructor, which puts its first argument in the names
        // slot. With name "foo" and suffix "bar" that gives names {"foo","FOO"}, suffixes
        // {"bar","BAR"} and the single MIME type.
        this(name, new String[]{suffix.toLowerCase(), suffix.toUpperCase()}, MIMEType, readerClass);
    }

    @Nonnull
    public BufferedImage processImage(@Nonnull final BufferedImage image, @Nonnull final ReaderMetadata metadata, @Nonnull final TypedReadParam parameters) {
        logger.debug(com.drew.imaging.pcx.nUl.K(""), image, metadata.getClass(), parameters);

        // The helper comes from the converter, keyed by ImageReaderBase3.class, and falls back to
        // the shared default handler when none is registered.
        ImageReaderBase3 helper = parameters.getConverter().getOrDefault(ImageReaderBase3.class, ImageReaderBase3.defaultHandler);
        // The lookup uses getClass(), so a handler takes effect only if it was registered under
        // the concrete subclass, not under this base class.
        ImageOperation handler = !helper.isEnabled() ? null : readers.get(getClass());
        logger.trace(FastByteArrayOutputStream.K(""), helper, handler);
        // Without a handler the same image instance is returned untouched.
        return handler != null ? handler.filter(image, metadata, parameters) : image;
    }

    public abstract boolean canDecodeReader(ImageInput in) throws IOException;

    private boolean canDecodeStream(final ImageInputStream stream) throws IOException {

        // The probe reads through a StreamInput prepared over the stream, not through the stream
        // directly.
        ImageInput in = new StreamInput(stream);
        in.prepare();

        try {
            in.mark();
            return canDecodeReader(in);
        } catch (final Exception e) {
            return false;

        } finally {
            // seek(0L) and reset() run whether the probe returned or threw, so the position is
            // moved back to 0 before ImageIO hands the stream to the next provider or reader.
            in.seek(0L);
            in.reset();
        }
    }

    public ImageReaderBase2(final String[] names, final String[] suffixes, final String[] MIMETypes, final Class readerClass, final Class[] inputTypes, final String[] writerSpiNames, final boolean supportsStandardStreamMetadataFormat, final String nativeStreamMetadataFormatName, final String nativeStreamMetadataFormatClassName, final String[] extraStreamMetadataFormatNames, final String[] extraStreamMetadataFormatClassNames, final boolean supportsStandardImageMetadataFormat, final String nativeImageMetadataFormatName, final String nativeImageMetadataFormatClassName, final String[] extraImageMetadataFormatNames, final String[] extraImageMetadataFormatClassNames) {
        super(FastByteArrayOutputStream.K(""), ProviderInfo.VERSION, names, suffixes, MIMETypes, readerClass.getName(), inputTypes, writerSpiNames, supportsStandardStreamMetadataFormat, nativeStreamMetadataFormatName, nativeStreamMetadataFormatClassName, extraStreamMetadataFormatNames, extraStreamMetadataFormatClassNames, supportsStandardImageMetadataFormat, nativeImageMetadataFormatName, nativeImageMetadataFormatClassName, extraImageMetadataFormatNames, extraImageMetadataFormatClassNames);
    }

    /**
     * Argument positions shift here: suffix becomes the lower and upper case format names, the
     * array passed as MIMETypes fills the suffixes slot and MIMEType becomes the only MIME type.
     * Input is limited to ImageInputStream, with no writers and no metadata formats.
     */
    public ImageReaderBase2(final String suffix, final String[] MIMETypes, final String MIMEType, final Class readerClass) {
        this(new String[]{suffix.toLowerCase(), suffix.toUpperCase()}, MIMETypes, new String[]{MIMEType}, readerClass, new Class[]{ImageInputStream.class}, null, false, null, null, null, null, false, null, null, null, null);
    }

    /**
     * Static and keyed by class, so all instances of one provider class share a single handler.
     */
    private static Map<Class<?>, ImageOperation> readers = new HashMap<>();

    public static void registerHandler(Class<?> readerClass, final ImageOperation handler) {
        // Registering again for the same class replaces the earlier handler.
        readers.put(readerClass, handler);
    }

    public void processMetadata(@Nonnull final ReaderMetadata metadata, @Nonnull final TypedReadParam parameters) {
        logger.debug(com.drew.imaging.pcx.nUl.K(""), metadata.getClass(), parameters);
        ImageReaderBase3 helper = parameters.getConverter().getOrDefault(ImageReaderBase3.class, ImageReaderBase3.defaultHandler);
        ImageOperation handler = !helper.isEnabled() ? null : readers.get(getClass());
        logger.trace(FastByteArrayOutputStream.K(""), helper, handler);
        if (handler != null)
            handler.process(metadata, parameters);
    }

    @Override
    public boolean canDecodeInput(final Object input) throws IOException {
        // A caller's ImageInputStream is probed directly and left open. Any other input is wrapped
        // by ImageIO and closed here afterward.
        if (input instanceof ImageInputStream) return canDecodeStream((ImageInputStream) input);
        ImageInputStream stream = null;
        try {
            stream = ImageIO.createImageInputStream(input);
            // ImageIO returns null when no installed stream provider accepts this input type, and
            // that means the input can't be decoded.
            if (stream == null)
                return false;

            return canDecodeStream(stream);
        } finally {
            if (stream != null) stream.close();
        }
    }

}
