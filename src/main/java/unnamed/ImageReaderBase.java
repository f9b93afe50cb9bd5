/*
 * ImageReader base with a replaceable default read parameter that starts as TypedReadParam.EMPTY
 * and stays non-null because the setter rejects null.
 */
package unnamed;

import com.twelvemonkeys.io.NullInputStream;

import javax.annotation.Nonnull;
import javax.imageio.ImageReader;
import javax.imageio.spi.ImageReaderSpi;

public abstract class ImageReaderBase extends ImageReader {



	@Nonnull
	private  TypedReadParam defaultReadParam
	= TypedReadParam.EMPTY;


	public ImageReaderBase(@Nonnull final ImageReaderSpi originatingProvider) {
		super(originatingProvider);

	}

	@Override
	@Nonnull
	public final TypedReadParam getDefaultReadParam() {

		return defaultReadParam;

	}
	public final void setDefaultReadParam(final @Nonnull TypedReadParam param) {
		// The annotation alone does not stop null at run time, so the check is explicit.
		if(param==null) {
			throw new IllegalArgumentException(
	NullInputStream.K(""));
		}

		defaultReadParam = param;


	}}
