/*
 * Reads a raster by building a decoder and filling it with image settings: width, height, band
 * count, layout, sample type and any tile or layer data from the metadata and image source. It
 * then seeks the stream to the data offset and decodes. readRaster calls fillImageInfo before
 * decode, so the decoder is set up before any pixel data is read. The start and end of the run are
 * logged with the elapsed time.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.imageio.spi.ImageReaderSpi;

public class Jpeg2000ImageReader extends IfdOffsetReader
{
	@Override
    public WritableRaster readRaster() throws IOException
	{
		LOGGER.start(AbstractRaster.unscramble(""), stream);
		RasterDecoder2 decoder;

		// for performance measurement
		long start = System.currentTimeMillis();

		decoder = new RasterDecoder2();
		fillImageInfo(decoder);

		LOGGER.info(LogMessages.unscramble(""), decoder);

		ExifMetadata meta = (ExifMetadata) metadata;
		// Moves the stream to the data offset stored in the metadata before the stream is handed
		// to the decoder.
		stream.seek(meta.getDataOffset());
		WritableRaster ret = decoder.decode(stream, this);

		LOGGER.duration(AbstractRaster.unscramble(""), (System.currentTimeMillis() - start));

		return ret;
	}

    /* (non-Javadoc)
    *  Constructs a new Jpeg2000ImageReader.
    *
    * @param originatingProvider spec for constructing this reader
    */
    public Jpeg2000ImageReader(final ImageReaderSpi originatingProvider, final Object object)
    {
        super(originatingProvider, ImageFormatTag.class, ImageSource3.class);
    }

    /**
     *  Copies all relevant information from the current
     *  metadata and image source objects to the provided
     *  decoder.
     *
     * @param dec decoder to apply the information to
     */
    public void fillImageInfo(final ImageDecoder3 dec)
    {
    	ExifMetadata meta = (ExifMetadata) metadata;
    	ExifMetadata ifd = (ExifMetadata) meta.getChild("");
        ExifMetadata topIfd = ((ImageMetadataTree) source).getPreferredDirectory();

        // The first entry of the component counts is used as the band count.
        int numBands = meta.getComponentCounts()[0];

        // Width and height come from the source's preferred directory, not from meta.
        int width = topIfd.getWidth();
        int height = topIfd.getHeight();

        dec.setWidth(width);
        dec.setHeight(height);

        dec.setNumBands(numBands);

        dec.setLayout(((ImageSource3) source).getLayoutSource().getLayoutValue());
        dec.setSampleType(meta.getSampleFormat().getValue());

        // Tile data and tile geometry are set separately, so either one can be present without the
        // other.
        if (meta.hasTiles())
        {
        	dec.setTiles(meta.getTiles());
        }

        if (meta.isTiled())
        {
            int tileWidth = meta.getTileWidth();
            int tileHeight = meta.getTileHeight();

            dec.setTileWidth(tileWidth);
            dec.setTileHeight(tileHeight);
            // The tile counts round up. For example, a width of 1000 with a tile width of 256
            // gives (1000 + 255) / 256 = 4 tiles.
            dec.setNumTilesX((width + tileWidth - 1) / tileWidth);
            dec.setNumTilesY((height + tileHeight - 1) / tileHeight);

            dec.setTileOffsets(meta.getTileOffsets());
        }

        if (meta.hasLayers()) { dec.setNumLayers(meta.getLayers()); }
    }

    private static final Logger LOGGER = Logger.getLogger("");
}
