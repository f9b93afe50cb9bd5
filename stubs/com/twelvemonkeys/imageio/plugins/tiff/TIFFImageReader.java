package com.twelvemonkeys.imageio.plugins.tiff;

import javax.imageio.ImageReader;
import javax.imageio.spi.ImageReaderSpi;

// Stand-in for the outside library's TIFF reader: only its type is used (instanceof); no
// service provider registers it, so the readers that ImageIO hands out are never of this type.
public abstract class TIFFImageReader extends ImageReader {
    protected TIFFImageReader(ImageReaderSpi provider) {
        super(provider);
    }
}
