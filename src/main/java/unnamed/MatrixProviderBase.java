package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * A step that converts the colours of the processed image with the matrix
 * that a subclass finds for it; where none is found the image stays as it is.
 */
public abstract class MatrixProviderBase extends Filter2
{
    private static final Logger log = Logger.getLogger(MatrixProviderBase.class.getName());

    protected MatrixProviderBase()
    {
        super(ImageKind.DEFAULT);
    }

    /** The matrix for the image, or null where there is none. */
    @CheckForNull
    public abstract ColorMatrix findMatrix(@Nonnull EvalInput input);

    @Override
    public void processImage(@Nonnull final EvalInput input) throws Exception
    {
        final ColorMatrix matrix = findMatrix(input);

        // With no matrix, the image is left exactly as it was.
        if (matrix != null)
        {
            // The matrix gets the image's raster directly, and nothing is returned.
            matrix.process(input.getImage().getRaster());
        }
    }

    /**
     * Loads the properties that lie beside the class as a resource named after it;
     * empty where there is no such resource.
     */
    @Nonnull
    protected static Properties loadProperties(@Nonnull final Class<?> type)
    {
        final Properties properties = new Properties();
        // The resource is looked up relative to the class's package by its simple name. A missing
        // one gives null and so empty properties.
        final InputStream is = type.getResourceAsStream(type.getSimpleName() + StringDecoder.decode(""));

        if (is != null)
        {
            try
            {
                // The inner finally closes the stream even when load fails. An IOException from
                // either step is logged, not thrown, and whatever was loaded is returned.
                try
                {
                    properties.load(is);
                }
                finally
                {
                    is.close();
                }
            }
            catch (IOException e)
            {
                log.warning(StringDecoder.decode("") + e);
            }
        }

        return properties;
    }
}
