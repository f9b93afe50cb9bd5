/*
 * Image reader service provider that accepts input by a four-byte big-endian magic number and
 * creates PackedImageReader instances for it.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteOrder;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.imageio.ImageReader;

public class HeaderMagicReaderSpi extends ImageReaderBase2 {

	private static final Logger log = Logger.getLogger(HeaderMagicReaderSpi.class.getName());
	
	/**
	 * Compared against the first four bytes of input read as one big-endian int.
	 */
	private static final int MAGIC_NUMBER = 0x4D524D;
	
	public HeaderMagicReaderSpi() {
		super(LogMessages.decode(""),
				EncodeException.decode(""),
				LogMessages.decode(""),
				PackedImageReader.class);
	}

	@Override
	@Nonnull
	public ImageReader createReaderInstance(Object arg0) throws IOException {
		return new PackedImageReader(this, arg0);
	}

	// Accepts only input whose first big-endian int is the magic number.
	@Override
	public boolean canDecodeReader(@Nonnull ImageInput arg)
			throws IOException {
		// The byte order is set before reading so that readInt is big-endian whatever the input
		// used before. seek(0) makes the check independent of the current position.
		arg.setByteOrder(ByteOrder.BIG_ENDIAN);
		arg.seek(0);
		int magic = arg.readInt();
		
		if (magic != MAGIC_NUMBER) {
			// A mismatch is logged with the value read, in hex, before the input is rejected.
			log.debug(LogMessages.decode(""), Integer.toHexString(magic));
			return false; 
		} else {
			return true;
		}
	}

	@Nonnull
	@Override
	public String getDescription(Locale arg0) {
		return EncodeException.decode("");
	}

}
