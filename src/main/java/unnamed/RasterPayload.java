/*
 * Passes the palette entry count, quality factor, bits per entry and data straight to PaletteBase
 * and adds no behavior of its own.
 */
package unnamed;

import java.io.IOException;

public class RasterPayload extends PaletteBase {
    public RasterPayload(int paletteEntries, int qualityFactor, int bitsPerEntry, byte[] data) throws IOException {
        super(paletteEntries, qualityFactor, bitsPerEntry, data);
    }
}
