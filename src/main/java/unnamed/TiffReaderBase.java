package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteOrder;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.IIOException;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

/**
 * Reader of the raw formats kept in a TIFF structure: it reads the chain of
 * directories that starts at the TIFF header into a directory of the given
 * class, makes the metadata of the given class from it, and leaves the
 * decoding of the image data to the subclass.
 */
public abstract class TiffReaderBase extends FrameSource
{
    private static final String CLASS_NAME = TiffReaderBase.class.getName();
    private static final Logger LOG = Logger.getLogger(CLASS_NAME);

    /** The byte order marks of a TIFF header: "II" little-endian, "MM" big-endian. */
    private static final int LITTLE_ENDIAN_MARK = 0x4949;
    /**
     * Each mark has two equal bytes, so it reads the same in either byte order. That is why no
     * order has to be set before it is read.
     */
    private static final int BIG_ENDIAN_MARK = 0x4D4D;

    @Nonnull
    private final Class<?> directoryClass;
    @Nonnull
    private final Class<?> metadataClass;

    /**
     * @param directoryClass the class of the directories read from the TIFF structure
     * @param metadataClass the class of the metadata made from them
     */
    protected TiffReaderBase(@Nonnull final ImageReaderSpi originatingProvider, @Nonnull final Class<?> directoryClass,
            @Nonnull final Class<?> metadataClass)
    {
        super(originatingProvider);
        this.directoryClass = directoryClass;
        this.metadataClass = metadataClass;
    }

    /**
     * Reads the byte order mark and the magic number of a TIFF header where the
     * stream stands, and sets the stream to that byte order.
     */
    public static void readByteOrder(@Nonnull final ImageInputStream stream) throws IOException
    {
        final int mark = stream.readUnsignedShort();
        if (mark == LITTLE_ENDIAN_MARK) {
            stream.setByteOrder(ByteOrder.LITTLE_ENDIAN);
        }
        else if (mark == BIG_ENDIAN_MARK) {
            stream.setByteOrder(ByteOrder.BIG_ENDIAN);
        }
        else {
            // Any other mark stops the read; the message is the mark in hex, e.g. "2a" for 0x002A.
            throw new IIOException(Integer.toHexString(mark));
        }
        // Read only after the byte order is set, so its two bytes come out in the file's order.
        final int magic = stream.readUnsignedShort();
        LOG.trace(StringDecoder2.decode(""), magic);
    }

    /**
     * Reads the TIFF header and returns the offset of the first directory. Where a
     * format header is given, it is read first and the TIFF header is taken to
     * follow it: positions then count from the TIFF header. Else the TIFF header is
     * read where the input stands.
     */
    public static long locateFirstIfd(@Nonnull final ImageInput input, @CheckForNull final StringDecoder2 header)
            throws IOException
    {
        if (header != null) {
            // The format header is read first; the seek below still counts from the old base
            // offset.
            header.readHeader(input);
            input.seek(header.getHeaderLength());
            // From here on, positions count from the TIFF header. For example, a 16-byte header
            // puts a directory offset of 8 at byte 24 of the file.
            input.setBaseOffset(input.getBaseOffset() + header.getHeaderLength());
        }
        readByteOrder(input);
        // A 4-byte unsigned offset, held as a long so values of 2^31 and above stay positive.
        final long offset = input.readUnsignedInt();
        LOG.debug(StringDecoder2.decode(""), offset);
        return offset;
    }

    /** Decodes the image data into a raster; the input has been read up to the metadata. */
    @Nonnull
    public abstract WritableRaster readRaster() throws IOException;

    @Override
    public void decodeHeader() throws IOException
    {
        // Must come first: readMetadata builds the metadata from imageHeader.
        imageHeader = readHeader();
        readMetadata();
    }

    /** Reads the chain of directories that the TIFF header points at. */
    @Override
    @Nonnull
    public IFDReference readHeader() throws IOException
    {
        LOG.trace(StringDecoder2.decode(""), input);
        // Always restarts at byte 0, wherever the stream was left.
        input.seek(0L);
        final long offset = locateFirstIfd(input, metadataState);
        // directoryClass needs a public no-argument constructor; without one, an IIOException is
        // thrown.
        final IFDReference directory = (IFDReference) newInstance(directoryClass, new Class<?>[0]);
        directory.writeChain(input, offset);
        return directory;
    }

    /** Makes the metadata from the directories read. */
    public void readMetadata() throws IOException
    {
        // No second directory is passed; createMetadata ignores it anyway.
        metadata = createMetadata(imageHeader, null);
        LOG.debug(StringDecoder2.decode(""), metadata);
    }

    /** Makes the metadata of this reader's class from the primary directory; the second directory is not used. */
    @Override
    @Nonnull
    public ReaderMetadata createMetadata(final IFDReference primaryDirectory, final IFDReference unused)
    {
        try {
            // metadataClass needs a public constructor with exactly these three parameter types;
            // metadataState may be null here.
            return (ReaderMetadata) newInstance(metadataClass,
                    new Class<?>[] { IFDReference.class, ImageInput.class, StringDecoder2.class },
                    primaryDirectory, input, metadataState);
        }
        catch (final IOException e) {
            // Rethrown unchecked because this method declares no IOException.
            throw new IllegalStateException(e);
        }
    }

    @Override
    @Nonnull
    public WritableRaster createRaster() throws IOException
    {
        return readRaster();
    }

    /** These formats have no thumbnails of their own: {@link #getNumThumbnails} is 0. */
    @Override
    public BufferedImage readThumbnailData(final int imageIndex, final int thumbnailIndex) throws IOException
    {
        // Every index fails, 0 included.
        throw new IndexOutOfBoundsException(String.valueOf(thumbnailIndex));
    }

    @Override
    public int getWidth(@Nonnegative final int imageIndex) throws IOException
    {
        // The index check and prepareImage come before metadata is used; metadata is set only in
        // readMetadata.
        checkImageIndex(imageIndex);
        prepareImage(imageIndex);
        return metadata.getWidth();
    }

    @Override
    public int getHeight(@Nonnegative final int imageIndex) throws IOException
    {
        checkImageIndex(imageIndex);
        prepareImage(imageIndex);
        return metadata.getHeight();
    }

    @Nonnull
    private static Object newInstance(@Nonnull final Class<?> type, @Nonnull final Class<?>[] parameterTypes,
            final Object... arguments) throws IOException
    {
        try {
            // getConstructor finds only public constructors whose parameter types match exactly.
            return type.getConstructor(parameterTypes).newInstance(arguments);
        }
        catch (final InvocationTargetException e) {
            // The cause is unwrapped so the error carries what the constructor itself threw.
            throw new IIOException(type.getName(), e.getCause());
        }
        catch (final ReflectiveOperationException e) {
            // Covers a missing constructor, an abstract class or a denied access.
            throw new IIOException(type.getName(), e);
        }
    }
}
