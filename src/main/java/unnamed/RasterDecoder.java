/*
 * An ImageDecoder3 whose decode reads nothing from the stream and leaves the raster as it is.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.imageio.stream.ImageInputStream;

public class RasterDecoder extends ImageDecoder3 {
	public void decode(ImageInputStream iis, WritableRaster raster, FrameSource fb, int w) throws IOException {
	}
}
