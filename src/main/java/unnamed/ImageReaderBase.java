package unnamed;

import com.twelvemonkeys.io.NullInputStream;

import javax.annotation.Nonnull;
import javax.imageio.ImageReader;
import javax.imageio.spi.ImageReaderSpi;

public abstract class ImageReaderBase extends ImageReader {



	@Nonnull
	private  ReadParam defaultReadParam
	= ReadParam.DEFAULT;


	public ImageReaderBase(@Nonnull final ImageReaderSpi originatingProvider) {
		super(originatingProvider);

	}

	@Override
	@Nonnull
	public final ReadParam getDefaultReadParam() {

		return defaultReadParam;

	}
	public final void setDefaultReadParam(final @Nonnull ReadParam param) {
		if(param==null) {
			throw new IllegalArgumentException(
	NullInputStream.K(""));
		}

		defaultReadParam = param;


	}}
