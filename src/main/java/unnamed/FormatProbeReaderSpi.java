/*
 * Image reader provider that tests an input by rewinding it, locating the first IFD, reading Exif
 * metadata there and checking whether the upper-cased camera make starts with a fixed prefix.
 * Inputs it accepts are read by a TiffRasterReader.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.imageio.ImageReader;

public class FormatProbeReaderSpi
		extends ImageReaderBase2
{

	@Override
	public boolean canDecodeReader(@Nonnull final ImageInput reader)
			throws IOException
	{
		// Rewinds to offset 0 first, so the check does not depend on where earlier reads left the
		// input.
		reader.seek(0L);

		final long offset = TiffReaderBase.locateFirstIfd(reader, null);

		ExifMetadata exif = new ExifMetadata();
		exif.readAt(reader, offset);

		// Corrupt metadata rejects the input before the make is looked at. A null or non-matching
		// make falls through to the debug log of make and model, and then to false.
		if (exif.isCorrupt()) {
			return false;
		}
		final String make = exif.getMake();
		final String model = exif.getModel();
		if ((make != null) && make.toUpperCase().startsWith(FormatStrings.decode(""))) {
			return true;
		}
		LOG.debug(ErrorMessages.decode(""),
					 make, model);
		return false;
	}

	@Override
	@Nonnull
	public ImageReader createReaderInstance(final Object ext)
			throws IOException
	{
		return new TiffRasterReader(this, ext);
	}

	@Override
	@Nonnull
	public String getDescription(final Locale locale)
	{
		return ErrorMessages.decode("");
	}

	// Instance Creation ******************************************************

	public FormatProbeReaderSpi()
	{
		super(FormatStrings.decode(""),
					 ErrorMessages.decode(""),
					 FormatStrings.decode(""),
					 TiffRasterReader.class
		);
	}

	// Private Constants ******************************************************

	private static final String CLASS_NAME = FormatProbeReaderSpi.class.getName();
	private static final Logger LOG = Logger.getLogger(CLASS_NAME);
}
