/*
 * Image reader provider that accepts an input only if the tag directory at the first IFD reads
 * without corruption and has a matching make and model. It creates a PhotoRasterReader bound to
 * itself for each request.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageReader;

/**
 * Provider of PhotoRasterReader instances.
 */
public class TiffImageReaderSpi extends ImageReaderBase2 {
	
	private static final Logger logger;
	private static final String loggerName = TiffImageReaderSpi.class.getName();
	static {
		logger = Logger.getLogger(TiffImageReaderSpi.loggerName);
	}
	
	public TiffImageReaderSpi() {
		super(SpiTexts.unscramble(""), 
			  FormatNames.get((Object) ""), SpiTexts.unscramble(""),
			  PhotoRasterReader.class);
	}

	@Override
	public boolean canDecodeReader(ImageInput input) throws IOException {
		// Seeks to the start so the first IFD offset is located from the beginning of the input.
		input.seek(0L);

		long firstIFDOffset = TiffReaderBase.locateFirstIfd(input,
				null);

		ExifMetadata db = new ExifMetadata();
	
		db.readAt(input, firstIFDOffset);
		
		// A corrupt directory is rejected before its make and model are inspected.
		if (db.isCorrupt()) {
			return false;
		}

		String intruder = db.getMake();
		String model = db.getModel();
		// The input is rejected if the make is missing or lacks the required prefix. It is also
		// rejected if the model is missing or starts with the excluded prefix. Both checks compare
		// uppercased text.
		if (intruder == null || !intruder.toUpperCase().startsWith(SpiTexts.unscramble(""))
				|| (model == null || model.toUpperCase().startsWith(FormatNames.get((Object) "")))) {
			
			// The rejected make and model are logged.
			logger.log(SpiTexts.unscramble(""), intruder, model);
			
			return false;
		}
		
		return true;
	}

	/**
	 * @see javax.imageio.spi.IIOServiceProvider
	 */
	@Override
	public String getDescription(Locale pLocale) {
		return FormatNames.get((Object) "");
	}

	@Override
	public ImageReader createReaderInstance(Object pExtension)
			throws IOException {
		return new PhotoRasterReader(this, pExtension);
	}

}
