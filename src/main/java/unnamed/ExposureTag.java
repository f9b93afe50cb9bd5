/*
 * Reads a raw exposure value from the tag bytes at construction, and getExposureTime converts it
 * to an exposure time.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class ExposureTag extends PaletteBase {
    public final int rawExposure;

    public ExposureTag(int length, int format, int packedComponents, byte[] data) throws CodecException, IOException {
        super(length, format, packedComponents, data);
        ByteArrayInputStream stream = new ByteArrayInputStream(data);
        this.rawExposure = writeStream(PackBitsDecoder.decode(""), stream, com.drew.lang.prn.K(""));
    }

    /**
     * This equals 100000 divided by the raw value, so 500 gives 200; a raw value of 0 gives
     * positive infinity.
     */
    public double getExposureTime() {
        double exposure = 1.0D / ((double) this.rawExposure / 100000.0D);
        return exposure;
    }
}
