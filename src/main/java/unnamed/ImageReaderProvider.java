/*
 * Provides a raw-image reader for Image I/O. It recognises input by the camera model in its EXIF
 * metadata and builds a RawImageReader on request. Logging and the descriptive text go through the
 * decoded strings.
 */
package unnamed;

import com.twelvemonkeys.image.BrightnessContrastFilter;

import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageReader;

public class ImageReaderProvider extends ImageReaderBase2 {
    
	private static final String 
    className = ImageReaderProvider.class.getName();
	
    private static final Logger 
        logger = Logger.getLogger(className);
    
	@Override
	public boolean canDecodeReader(ImageInput input) throws IOException {
		// Rewinds so the first IFD is located from the start of the stream, whatever earlier
		// probes have read.
		input.seek(0L);
		final long numBytes = TiffReaderBase.locateFirstIfd(input, null);
		final ExifMetadata exif = new ExifMetadata();
		exif.readAt(input, numBytes);
		// Corrupt metadata rejects the input before the model is looked at; a null model also ends
		// in false.
		if(exif.isCorrupt())
			return false;
        String model = exif.getModel();
        String make = exif.getMake();
        // The model is uppercased before the prefix test, so its letter case does not matter.
        if (model!=null && model.toUpperCase().startsWith(BrightnessContrastFilter.K(""))) {
            return true;
        }
        logger.debug(ProviderText.decode(""), model, make);
		return false;
	}

    public ImageReaderProvider() {
        super(BrightnessContrastFilter.K(""),
                ProviderText.decode(""),
                BrightnessContrastFilter.K(""),
                RawImageReader.class);
    }
    
    @Override
    public ImageReader createReaderInstance(Object source)
			 throws IOException {
        // Each call builds a fresh reader tied to this provider.
        return new RawImageReader(this, source);        
	}
    
	@Override
	public String getDescription(Locale arg0) {
		return ProviderText.decode("");
	}
}
