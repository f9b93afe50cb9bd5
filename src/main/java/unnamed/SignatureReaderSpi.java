/*
 * Provides an image reader service that recognises input by a fixed text prefix in its first 48
 * bytes and hands matching input to new RasterImageReader2 instances.
 */
package unnamed;

import com.twelvemonkeys.util.Time;

import java.io.IOException;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.imageio.ImageReader;

public class SignatureReaderSpi extends ImageReaderBase2 {

    private final static String className2 = SignatureReaderSpi.class.getName();
    private final static Logger log = Logger.get(className2);

    @Override
    @Nonnull
    public String getDescription(Locale locale) {
        return Time.K((Object) "");
    }

    public SignatureReaderSpi() {
        super(Resources.get(""),
                Time.K((Object) ""),
                Resources.get(""),
                RasterImageReader2.class);
    }

    @Override
    public boolean canDecodeReader(@Nonnull ImageInput input) throws IOException {
        // Rewinds to the start so detection sees the header wherever earlier reads left the
        // stream.
        input.seek(0L);
        byte[] header = new byte[48];
        input.readFully(header);
        // Decodes with the platform default charset; only the leading characters matter for the
        // prefix test.
        String headerText = new String(header);
        return headerText.startsWith(Resources.get(""));
    }

    @Override
    @Nonnull
    public ImageReader createReaderInstance(Object extension) throws IOException {
        // Each call makes a fresh reader tied to this provider and the given extension object.
        return new RasterImageReader2(this, extension);
    }
}
