/*
 * IFD reader whose skipBytes does nothing, so the stream position stays where it is for any
 * requested length.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

public class NoOpSeeker extends IfdReader
{
						public NoOpSeeker()
	{
	}
	
						@Override public void skipBytes(@Nonnull ImageInput iis, long length) throws IOException
	{
	}
	
						private static final long serialVersionUID = 4_019_349_837_473_239_457L;
}
