/*
 * Reads a raw image raster by configuring a BayerUShortDecoder from the reader's EXIF metadata and
 * file decoder, then decoding from the current image input. configureReader copies the size,
 * sample layout, photometric value and any planar, tile and strip settings into the decoder.
 * readRaster then sets the strip offset and data length and times the decode. metadata, source and
 * imageInput must already be set before readRaster runs.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

public class PhotoRasterReader extends IfdOffsetReader
{
	public PhotoRasterReader(ImageReaderSpi provider, Object extension)
	{
		super(provider, ImageFileDecoder.class, RawMetadata.class);
	}
	
	@Override
	public Object createImageInput(Object input)
	{
		// The raw input must be an ImageInputStream, and anything else fails the cast.
		return new BufferedImageInputStream((ImageInputStream) input);
	}
	
	@Override
	public WritableRaster readRaster() throws IOException
	{
		PhotoRasterReader.LOG.info(LogMessages.decode(""), this.imageInput);
		long start = System.currentTimeMillis();
		BayerUShortDecoder decoder = new BayerUShortDecoder();
		this.configureReader(decoder);
		ImageFileDecoder fileDecoder = (ImageFileDecoder) this.source;
		// The offset comes from the EXIF directory's first offset, and the length comes from the
		// TIFF directory's getVersion value.
		decoder.setStripOffset(fileDecoder.getExifDirectory().getFirstOffset());
		decoder.setDataLength((long) fileDecoder.getTiffDirectory().getVersion());
		PhotoRasterReader.LOG.debug(Operation.xorReverse(""), decoder);
		WritableRaster raster = decoder.decodeRaster(this.imageInput, this);
		// Logs the elapsed milliseconds since start.
		PhotoRasterReader.LOG.log(LogMessages.decode(""), System.currentTimeMillis() - start);
		return raster;
	}
	
	public void configureReader(ImageDecoder3 decoder)
	{
		ExifMetadata meta = (ExifMetadata) this.metadata;
		// Only the first bits-per-sample entry is used, and it applies to every sample.
		int bitsPerSample = meta.getBitsPerSampleArray()[0];
		int width = meta.getImageWidth();
		int height = meta.getImageHeight();
		decoder.setWidth(width);
		decoder.setHeight(height);
		decoder.setBitsPerSample(bitsPerSample);
		decoder.setSampleFormat(new byte[]
				{ 0, 1, 1, 2 });
		decoder.setPhotometric(meta.getTiffDirectory().getPhotometric());
		if (meta.isPlanar())
		{
			decoder.setPlanarConfig(meta.getPlanarConfiguration());
		}
		if (meta.isTiled())
		{
			int tileWidth = meta.getTileWidth();
			int tileHeight = meta.getTileHeight();
			decoder.setTileWidth(tileWidth);
			decoder.setTileHeight(tileHeight);
			// Ceiling division: width 1000 with tile width 256 gives (1000 + 255) / 256 = 4 tiles
			// across.
			decoder.setTilesAcross((width + tileWidth - 1) / tileWidth);
			decoder.setTilesDown((height + tileHeight - 1) / tileHeight);
			decoder.setTileOffsets(meta.getTileOffsets());
		}
		if (meta.hasStripInfo())
		{
			decoder.setRowsPerStrip(meta.getRowsPerStrip());
		}
	}
	
	private static final Logger LOG = Logger.getLogger(PhotoRasterReader.class.getName());
}
