package com.twelvemonkeys.imageio.plugins.tiff;

import javax.imageio.ImageWriter;
import javax.imageio.spi.ImageWriterSpi;

// Stand-in for the outside library's TIFF writer: only its type is used (instanceof); no
// service provider registers it, so the writers that ImageIO hands out are never of this type.
public abstract class TIFFImageWriter extends ImageWriter {
    protected TIFFImageWriter(ImageWriterSpi provider) {
        super(provider);
    }
}
