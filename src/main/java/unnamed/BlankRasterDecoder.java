package unnamed;

import java.awt.image.WritableRaster;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

/**
 * A RasterDecoder that doesn't decode anything. It leaves the raster untouched.
 * 
 */
public class BlankRasterDecoder extends ImageDecoder3
{
    @Override
    public void decodeRaster (@Nonnull ImageInput iis, @Nonnull WritableRaster destinationRaster,
            @Nonnull FrameSource reader) {
        iis.skipTo(-1, 0);
    }
}
