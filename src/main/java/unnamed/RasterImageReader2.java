/*
 * Raw image reader that parses the file header, then reads Exif metadata and decodes the raster.
 * readMetadata runs the header parser first, which sets the stream's base offset and data
 * position. applyParams copies the parsed frame geometry and data location into a
 * RawRasterDecoder, so it relies on the header parser's results. readRaster builds that decoder,
 * applies the parameters, decodes the stream and logs the elapsed time.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

public class RasterImageReader2
		extends RawImageReader
{

	@Override
	@Nonnull
	public RawMetadata readMetadata()
			throws IOException
	{
		LOG.debug(WeightedList.xorChars(""), stream);
		headerParser.parse(stream);
		// The base offset is set from the parsed header before the seek, so the seek and the
		// metadata search use the header's positions.
		stream.setBaseOffset((long) headerParser.getBaseOffset());
		stream.seek(headerParser.getDataOffset());
		final long offset = findMetadataOffset(stream, headerParser);
		ExifMetadata exif = new ExifMetadata();
		exif.read(stream, offset);
		return exif;
	}

	// Method Summary -------------------------------------------------------

	public void applyParams(@Nonnull final RasterDecoder raster)
	{
		final RawImageInfo info = ((RawHeaderParser) headerParser).getImageInfo();
		final FrameHeader header = info.getFrameHeader();
		final boolean fullFrame = header.isFullFrame();
		raster.setWidth(header.getWidth());
		raster.setHeight(header.getHeight());
		RawRasterDecoder rr = (RawRasterDecoder) raster;
		// The active area is centred in the full frame. For example, a full width of 4000 and an
		// active width of 3960 give an X offset of 20; integer division drops an odd remainder.
		final int ofsX = (header.getFullWidth() - header.getActiveWidth()) / 2;
		final int ofsY = (header.getFullHeight() - header.getActiveHeight()) / 2;
		rr.setFullHeight(header.getFullHeight());
		rr.setFullWidth(header.getFullWidth());
		rr.setFullFrame(fullFrame);
		// When the frame is not full, half the active rows are used: an active height of 2000
		// gives 1000 rows.
		rr.setRowCount((fullFrame ? header.getActiveHeight() : header.getActiveHeight() / 2));

		rr.setOffsetX(ofsX);
		rr.setOffsetY(ofsY);
		raster.setBitsPerSample(12);
		final RawFormatData xraw = ((RawFormatData) formatData);
		xraw.prepare();
		raster.setDataOffset((long) info.getDataOffset());

		raster.setDataLength(info.getDataLength());

		// Samples are always set to 12 bits, with no header bytes and flags 0.
		raster.setHeaderBytes(new byte[]{});
		raster.setFlags(0);
	}

	@Override
	@Nonnull
	public WritableRaster readRaster()
			throws IOException
	{
		LOG.debug(LogText.decode(""), stream);

		// Time is taken before the decoder is created, so the logged duration covers parameter
		// setup as well as decoding.
		final long startTime = System.currentTimeMillis();
		final RawRasterDecoder raster = new RawRasterDecoder();
		applyParams(raster);
		LOG.trace(WeightedList.xorChars(""), raster);
		final WritableRaster blackMarkedRaster = raster.decode(stream, this);
		LOG.info(LogText.decode(""),
					 (System.currentTimeMillis() - startTime));
		return blackMarkedRaster;
	}

	// Private Constants ******************************************************

	private static final String CLASS_NAME = RasterImageReader2.class.getName();
	private static final Logger LOG = Logger.getLogger(CLASS_NAME);

	// Instance Creation ******************************************************

	public RasterImageReader2(@Nonnull final ImageReaderSpi originatingProvider,
							  @CheckForNull final Object input)
	{
		super(originatingProvider,
					 RawHeader.class,
					 RawFormatData.class
		);
		// The parser is created here so readMetadata and applyParams can use it; applyParams casts
		// it to RawHeaderParser.
		headerParser = new RawHeaderParser();
	}
}
