package unnamed;

import java.awt.Dimension;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

/**
 * Determines the image size from the preferred directory, or by reading the compressed
 * image data it points to.
 *
 */
public class ImageDimensionsIFD extends ImageMetadataTree
{

    //~ Static/instance initializers ..........................................

private static final String className = ImageDimensionsIFD.class.getName();

    private static final long serialVersionUID = 1795868438676854749L;

    /** the default {@link Logger} */
    private static final Logger log = Logger.getLogger(className);

    //~ Instance fields .......................................................

    /** the height of the image */
    @Nonnegative
    private int height;

    /** the width of the image */
    @Nonnegative
    private int width;

    /** an attached object */
    @CheckForNull
    private transient Object attachment;

    //~ Constructors ..........................................................

    /**
     * @param primaryIFD the primary IFD
     * @param iis the reader
     * @param parent the parent
     */
    public ImageDimensionsIFD(@Nonnull final IFDReference primaryIFD
							 ,@Nonnull final ImageInput iis
							 ,@CheckForNull final StringDecoder2 parent)
    {
        super(primaryIFD, iis, parent);
    }

    //~ Methods ...............................................................

	/**
	 * Returns the IFD.
	 */
	@Nonnull
	public ImageWithMetadata getPrimaryIFD()
	{
		return (ImageWithMetadata) getFirstSubDirectory();
	}

    /**
     * Returns an attached object.
     *
     * @return an attached object
     */
    @CheckForNull
    public Object getAttachment()
    {
        return attachment;
    }

    /**
     * Returns the width and height of the image.
     *
     * @return the dimension
     */
    @Nonnull
    @Override
    public Dimension getDimension()
    {
        return new Dimension(width, height);
    }

    @Override
    public boolean isPreferred(@Nonnull final ExifMetadata reader)
    {
        return reader.hasNewSubfileType() && (Kind.fromCode(reader.getNewSubfileType().getValue()) == Kind.NONE);
    }

    @Override
    public void initReader(final @Nonnull ImageInput input)
    {
        if (preferredDirectory == null)
        {
            log.info(LineOutputStream.xorChars((Object) ""));

            preferredDirectory = this.getPrimaryDirectory();

            final IFDReference thumbDir = preferredDirectory.getNextDirectory();
            if ((thumbDir != null) && (thumbDir instanceof ExifMetadata))
                subImages.add(new EmbeddedImageReader(input, (ExifMetadata) thumbDir));
        }
        if (!(preferredDirectory.isCompressed()))
        {
            width = preferredDirectory.getWidth();
            height = preferredDirectory.getHeight();
        }
        else
        {
            try
            {
                // copy the compressed image data to a byte array and let an image reader read its size from there
                final int imageSize = preferredDirectory.getImageSize();
                final long offset = preferredDirectory.getImageOffset();

                if (imageSize < 0)
                {
                    throw new IOException("Invalid image size: " + imageSize);
                }

                input.seek(offset);
                final byte[] data = readImageData(input, imageSize);

                final ImageReader iir = (ImageReader) ImageIO.getImageReadersByFormatName("").next();

                try
                {
                    iir.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(data)));
                    width = iir.getWidth(0);
                    height = iir.getHeight(0);
                }
                finally
                {
                    iir.dispose();
                }
            }
            catch (final IOException e)
            {
                log.warning(ReaderMessages.decode("") + e);
            }
        }
    }

    /**
     * Reads {@code size} bytes in chunks, so that the buffer only grows as far as data is present.
     */
    @Nonnull
    private static byte[] readImageData(@Nonnull final ImageInput input, final int size)
      throws IOException
    {
        final ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(size, 65536));
        int remaining = size;

        while (remaining > 0)
        {
            final byte[] chunk = new byte[Math.min(remaining, 65536)];
            input.readFully(chunk);
            out.write(chunk, 0, chunk.length);
            remaining -= chunk.length;
        }

        return out.toByteArray();
    }

    @Override
    public boolean isSubImage(@Nonnull final ExifMetadata reader)
    {
        return reader.hasNewSubfileType() && (Kind.fromCode(reader.getNewSubfileType().getValue()) == Kind.TYPE_1) || reader.isCompressed();
    }

    /**
     * Sets the attached object.
     *
     * @param anAttachment an attached object
     */
    public void setAttachment(@CheckForNull final Object anAttachment)
    {
        attachment = anAttachment;
    }
}
