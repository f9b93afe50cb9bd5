/*
 * Decodes a raster of 16-bit samples, each stored as a difference from an earlier sample of the
 * same position in a 2x2 pattern. Every difference is read from the LzwTableDecoder as a bit
 * length followed by that many bits. setSource must supply the decoder before decodeRaster runs,
 * and isCompressed reports whether one is set. Reading starts at the inherited dataOffset.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class DifferentialRasterDecoder extends ImageDecoder3{

	@CheckForNull
	private LzwTableDecoder decoder;

	public void setSource(@Nonnull LzwTableDecoder src)
	{
		this.decoder = src;
	}

	@Override
	public boolean isCompressed()
	{
		return this.decoder != null;
	}
	
	private static final String CLASS_NAME = DifferentialRasterDecoder.class.getName();

	private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);
	
	@Override
	public void decodeRaster(@Nonnull ImageInput in, @Nonnull WritableRaster raster, @Nonnull FrameSource src) throws IOException
	{
		DataBufferUShort db = (DataBufferUShort)raster.getDataBuffer();
		short[] data = db.getData();
		int width = raster.getWidth();
		int height = raster.getHeight();
		int encodingType = 3;

		in.seek(this.dataOffset);

		// rowStart keeps running values for the first two pixels of even and odd rows, so a row's
		// first two samples continue from the same column two rows up. Later pixels continue,
		// through current, from the sample two columns to the left.
		short[][] rowStart = new short[2][2];
		short[] current = new short[2];
		int pos = 0;

		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int depth = this.decoder.decodeSymbol(12, true, in, false);
				int b = this.decoder.decodeSymbol(depth, false, in, false);

				// a difference without its top bit set is negative
				if ((b & (1 << (depth - 1))) == 0) {
					b -= (1 << depth) - 1;
				}

				if (x < 2) {
					current[x] = rowStart[y & 1][x] += b;
				} else {
					current[x & 1] += b;
				}

				if (x < width) {
					// p picks one of four band offsets by row and column parity. pos advances by 3
					// per pixel, so the buffer holds three entries per pixel.
					int p = 2 * (y & 1) + (x & 1);
					data[pos + bandOffsets[p]] = current[x & 1];
				}
				pos += 3;

				assert current[x & 1] >>> 12 == 0;
			}
		}
	}
}
