/*
 * A metadata tree built by the base class from the primary IFD. If a first sub-directory exists,
 * its thumbnail is added to the sub-image list. The preferred and sub-image checks defer to the
 * metadata object.
 */
package unnamed;

import java.io.IOException;
import java.util.NoSuchElementException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class ExifDirectoryParser extends ImageMetadataTree
{
    private static final String CLASS_NAME = ExifDirectoryParser.class.getName();
    private static final long VERSION_ID = 1795868418676854749L;
    private static final Logger LOG = Logger.getLogger(CLASS_NAME);

    @Override
    public boolean isPreferred(final @Nonnull ExifMetadata metadata)
    {
        return metadata.isPreferred();
    }

    @Override
    public boolean isSubImage(final @Nonnull ExifMetadata metadata)
    {
        return metadata.isSubImage() ;
    }

    @CheckForNull
    public ExifReader2 getExifDirectory()
    {
        // The result is cast to ExifReader2 and is declared nullable, which is why the constructor
        // checks it for null.
        return (ExifReader2) getFirstSubDirectory();
    }

    public ExifDirectoryParser(final @Nonnull IFDReference primaryIFD, final @Nonnull ImageInput iis,
            final @Nonnull StringDecoder2 decoder)
    {
        super(primaryIFD, iis, decoder);

        // add the thumbnail image
        final ExifReader2 directory = getExifDirectory();
        if (directory != null)
        {
            try
            {
                // This runs after super, so the base constructor has already read the directories
                // that this step looks up.
                subImages.add(directory.getThumbnail(iis));
            }
            catch (final IOException e)
            {
                // An IOException is logged as a warning and the parser is still built, just
                // without the thumbnail. A NoSuchElementException is dropped silently.
                LOG.warning(com.drew.lang.prn.K("") + e);
            }
            catch (final NoSuchElementException e)
            {
                // Ignore
            }
        }

    }

}
