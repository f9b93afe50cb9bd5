/*
 * Image reader provider that creates TiffImageReader instances and accepts an input only after
 * checking its EXIF metadata. canDecodeReader seeks to the start, locates the first IFD, reads the
 * metadata there and requires make and model to begin with fixed prefixes, compared in upper case.
 * Inputs with readable metadata that fail this check are logged with their make and model.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageReader;

public class ReaderProviderSpi extends ImageReaderBase2 {

    private static final String CLASS_NAME = ReaderProviderSpi.class.getName();

    private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);

    public ReaderProviderSpi() {
        super(ImageEncoder.decryptString(""),
                PropertyKeys.unscramble((Object) ""),
                ImageEncoder.decryptString(""),
                TiffImageReader.class);
    }

    @Override
    public String getDescription(final Locale locale) {
        return PropertyKeys.unscramble((Object) "");
    }

    @Override
    public boolean canDecodeReader(final ImageInput input) throws IOException {
        // Seeks to the start so the check does not depend on the caller's position; the position
        // is not restored afterwards.
        input.seek(0);
        final long offset = TiffReaderBase.locateFirstIfd(input, null);
        final ExifMetadata exif = new ExifMetadata();
        exif.readAt(input, offset);

        // Corrupt metadata is rejected without a log entry.
        if (exif.isCorrupt()) {
            return false;
        }
        final String make = exif.getMake();
        final String model = exif.getModel();
        if (make != null &&
                make.toUpperCase().startsWith(ImageEncoder.decryptString("")) &&
                model != null &&
                model.toUpperCase().startsWith(PropertyKeys.unscramble((Object) ""))) {
            return true;
        } else {
            // Reached when make or model is null or lacks its prefix; the values are logged and
            // the input is declined.
            LOGGER.warning(ImageEncoder.decryptString(""), make, model);
        }
        return false;
    }

    @Override
    public ImageReader createReaderInstance(final Object extension) throws IOException {
        return new TiffImageReader(this, extension);
    }
}
