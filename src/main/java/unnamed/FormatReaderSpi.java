/*
 * An ImageIO reader provider that creates RasterReader2 readers and accepts an input only when its
 * metadata names an expected make and model. canDecodeReader rewinds the stream, finds the first
 * directory with TiffReaderBase.locateFirstIfd and reads ExifMetadata there. It then compares
 * prefixes of the upper-cased make and model.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageReader;

public class FormatReaderSpi extends ImageReaderBase2 {
    private static final String CLASS_NAME = FormatReaderSpi.class.getName();
    private static final Logger LOG = Logger.getLogger(CLASS_NAME);

    @Override
    public String getDescription(Locale locale) {
        return ReaderStrings.decode("");
    }

    @Override
    public ImageReader createReaderInstance(Object extension) throws IOException {
        return new RasterReader2(this);
    }

    public FormatReaderSpi() {
        super(SpiStrings.decode(""), ReaderStrings.decode(""), SpiStrings.decode(""), RasterReader2.class);
    }

    @Override
    public boolean canDecodeReader(ImageInput readerOrInput) throws IOException {
        // Rewinding first means the check does not depend on where earlier probing left the
        // stream.
        readerOrInput.seek(0);

        long offset = TiffReaderBase.locateFirstIfd(readerOrInput, null);

        ExifMetadata metrics = new ExifMetadata();
        metrics.readAt(readerOrInput, offset);

        // Corrupt metadata returns false with no warning. A make or model that is null or misses
        // its prefix logs both values and also returns false. Upper-casing means the input's
        // letter case does not affect the comparison.
        if (!metrics.isCorrupt()) {
            String make = metrics.getMake();
            String model = metrics.getModel();

            if (make != null && make.toUpperCase().startsWith(SpiStrings.decode("")) && model != null && model.toUpperCase().startsWith(ReaderStrings.decode(""))) {
                return true;
            }

            LOG.warn(SpiStrings.decode(""), make, model);
        }

        return false;
    }
}
