/*
 * Reads a raster by configuring a RasterBuilder from the frame header's width and height and from
 * the EXIF metadata, seeking to the data offset and building from the input there. It logs the
 * input before the build and the elapsed milliseconds after. The constructor registers ImageHeader
 * and DimensionFilter, and readRaster casts its frame and dimension sources to those types.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.imageio.spi.ImageReaderSpi;

public class RasterReader2 extends IfdOffsetReader {

	private static final Logger LOGGER = Logger.getLogger(ErrorMessages2.unscramble(""));

	@Override
	public WritableRaster readRaster() throws IOException {
		RasterReader2.LOGGER.debug(ErrorMessages2.unscramble(""), input);

		long start = System.currentTimeMillis();
		RasterBuilder builder = new RasterBuilder();
		ExifMetadata meta = ((DimensionFilter) dimensionSource).getExif();
		ImageHeader header = (ImageHeader) frameSource;
		FrameHeader scanHeader = header.getFrameHeader();
		builder.setWidth(scanHeader.getWidth());
		builder.setHeight(scanHeader.getHeight());
		builder.setBitDepth(12);
		builder.setBandOrder(new byte[] { 0, 1, 1, 2 });

		// The seek comes before build so that the builder starts at the metadata's data offset.
		input.seek(meta.getDataOffset());

		builder.setTables(meta.getTables());
		builder.setPredictor(meta.getPredictor().value());

		if (meta.hasTiles()) {
			int[] tileSizes = meta.getTileSizes();
			// Tile width and height come from indices 1 and 2 of the tile sizes; index 0 is not
			// used here.
			builder.setTileWidth(tileSizes[1]);
			builder.setTileHeight(tileSizes[2]);
		}

		WritableRaster raster = builder.build(input, this);

		LOGGER.info(NameStrings.xorDecode(""), System.currentTimeMillis() - start);
		return raster;
	}

	public RasterReader2(ImageReaderSpi provider) {
		super(provider, ImageHeader.class, DimensionFilter.class);
	}

}
