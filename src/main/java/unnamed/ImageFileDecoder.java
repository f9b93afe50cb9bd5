/*
 * Reads a version value, registers a first directory, then decodes two regions of a raw table
 * buffer with LineStrings and attaches the result to the input. The following directories then
 * read from the decoded bytes. Each directory is registered under a decoded prefix plus its index.
 * From index 2 on, directories are created reflectively from a class name plus index until a next
 * offset of zero or less. The input must be a BufferedImageInputStream, because it is cast to one
 * to attach buffers and to restore the stream at the end.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;

/**
 * Custom decoder for the image format.
 *
 */
public class ImageFileDecoder extends IfdReader
{
    private static final String CLASS_NAME2 = ImageFileDecoder.class.getName();
    private static final Logger LOG3 =
            Logger.getLogger(CLASS_NAME2);
    private static final long SERIAL_VERSION = -3814200534424599307L;

    /**
     * Position in the buffer where the second decoded block starts.
     */
    private static final int HEADER_LENGTH = 40;

    private static final int OFFSET_TABLE    = 0x8dc8;
    private static final int OFFSET_PAYLOAD  = 0x310c0;
    private static final int SIZE_PAYLOAD  = 0xaa4a0;
    /**
     * The buffer size equals HEADER_LENGTH plus SIZE_PAYLOAD (0x28 + 0xaa4a0 = 0xaa4c8), so the
     * second decoded block ends exactly at the end of the buffer.
     */
    private static final int SIZE_HEADER  = 0xaa4c8;

    @Override
    public void decode(@Nonnull final ImageInput input, @Nonnegative final long length) throws IOException
    {
        LOG3.debug(StringDecoder.decode(""), input, length);

        // This seeks to OFFSET_PAYLOAD and leaves the input there. The later reads all seek
        // explicitly to their own offsets.
        int version = readFormatVersion(input);
        
        final IfdDirectory firstDir = new IfdDirectory();
        readIfd(0, firstDir);


        LOG3.trace(ColorTriangle.decode(""), length);

        // This is the offset the raw table bytes are read from. It is also the position the first
        // decoded buffer is attached to.
        long nextIfdOffset = firstDir.readNextOffset(input, length);
        
        // tableBuffer is reused three times. It first holds the raw bytes, then takes the first
        // decoded block over its start, then takes the second decoded block from HEADER_LENGTH
        // onward.
        byte[] tableBuffer = new byte[SIZE_HEADER];
        input.seek(nextIfdOffset);
        input.readFully(tableBuffer);
        ImageInputStream imageInput = new MemoryCacheImageInputStream(
            new ByteArrayInputStream(tableBuffer)
        );
        imageInput.setByteOrder(ByteOrder.BIG_ENDIAN);
        LineStrings reader;
        // decode the first block into the start of the buffer
        reader = new LineStrings(version);
        reader.decode(imageInput, OFFSET_TABLE);
        // The rewind makes the copy start at the first decoded byte; exactly OFFSET_TABLE bytes
        // overwrite the start of tableBuffer.
        reader.getBuffer().rewind();
        reader.getBuffer().get(tableBuffer, 0, OFFSET_TABLE);
        final ExifDirectory dir;
        // The buffer, now holding the first decoded block, is handed to the input at the offset
        // its raw bytes came from, before the second directory is registered.
        ByteBuffer sub = ByteBuffer.wrap(tableBuffer);
        sub.order(ByteOrder.BIG_ENDIAN);
        ((BufferedImageInputStream) input).useBuffer(nextIfdOffset, sub);
        dir = new ExifDirectory();
        readIfd(1, dir);



        LOG3.debug(StringDecoder.decode(""), nextIfdOffset);
        // nextIfdOffset is overwritten next, yet the second buffer must be attached at this same
        // position, so the value is kept here.
        long iterationOffset = nextIfdOffset;
        nextIfdOffset = dir.readNextOffset(input, nextIfdOffset);

        // decode the second block behind the header part of the buffer
        imageInput = new MemoryCacheImageInputStream(new ByteArrayInputStream(tableBuffer));
        imageInput.setByteOrder(ByteOrder.BIG_ENDIAN);
        // Reading starts at HEADER_LENGTH, which matches where the decoded payload is copied back
        // into tableBuffer below.
        imageInput.seek(HEADER_LENGTH);

        reader = new LineStrings(dir.getVersion());
        reader.decode(imageInput, SIZE_PAYLOAD);
        reader.getBuffer().rewind();
        reader.getBuffer().get(tableBuffer, HEADER_LENGTH, SIZE_PAYLOAD);
        
        sub = ByteBuffer.wrap(tableBuffer);
        sub.order(ByteOrder.BIG_ENDIAN);
        ((BufferedImageInputStream) input).useBuffer(iterationOffset, sub);
        
        // further directories are instantiated by class name and index
        for (int i = 2; nextIfdOffset > 0; i++)
        {
            final Class clazz;
            final IFDReference dir4;

            try
            {
                clazz = Class.forName(ColorTriangle.decode("") + i);
                dir4 = (IFDReference) clazz.newInstance();
            }
            catch (Exception ex)
            {
                throw new IOException(ex.toString());
            }

            readIfd(i, dir4);
            LOG3.trace(StringDecoder.decode(""), i, nextIfdOffset);

            nextIfdOffset = dir4.readNextOffset(input, nextIfdOffset);
        }

        ((BufferedImageInputStream) input).restoreStream();

    }


    public int getFormatVersion()
    {
        return 0;
    }

    @Nonnull
    public String getFormatName()
    {
        return ColorTriangle.decode("");
    }

    @Nonnull
    public String getDescription()
    {
        return ColorTriangle.decode("");
    }
    
    @Nonnull
    public String getMimeType()
    {
        return StringDecoder.decode("");
    }

    /**
     * Returns two 1:1 Rational2 values.
     *
     * @return a list of 2 Rational2 values.
     */
    @Nonnull
    public Rational2[] getSampleDimensions()
    {
        // One shared Rational2 instance fills both array slots.
        Rational2 ratio = new Rational2(1, 1);
        return new Rational2[] { ratio, ratio };
    }

    public int[] getBitsPerSample()
    {
        return null;
    }

    public byte[] getPreview()
    {
        return null;
    }

    public boolean hasPreview()
    {
        return false;
    }

    public boolean hasThumbnail()
    {
        return false;
    }

    @Nonnull
    public ExifDirectory getExifDirectory()
    {
        return (ExifDirectory) getDirectory(ColorTriangle.decode(""));
    }

    @Nonnull
    public IfdDirectory getIfdDirectory()
    {
        return (IfdDirectory) getDirectory(StringDecoder.decode(""));
    }

    @Nonnull
    public TiffDirectory getTiffDirectory()
    {
        return (TiffDirectory) getDirectory(StringDecoder.decode(""));
    }

    /**
     * Reads the big-endian version value that follows the table at
     * {@code OFFSET_PAYLOAD}.
     *
     * @param inputStream input stream
     * @return version value
     * @throws IOException when stream can't be read
     */
    private int readFormatVersion(@Nonnull final ImageInput inputStream)
            throws IOException
    {
        inputStream.seek(OFFSET_PAYLOAD);

        int version; 
        int count = inputStream.readByte() & 0xFF;
        // The count byte is itself part of the first 4-byte unit. With count 3, one byte is read
        // and 11 are skipped, so the version is read at OFFSET_PAYLOAD + 12.
        inputStream.skipBytes(count * 4 - 1);

        // set stream to big endian
        ByteOrder oldOrder = inputStream.getByteOrder();
        inputStream.setByteOrder(ByteOrder.BIG_ENDIAN);
        version = inputStream.readInt();
        // Restores the caller's byte order so later reads are unaffected.
        inputStream.setByteOrder(oldOrder);

        return version;
    }

    private void readIfd(int index, IFDReference directory)
    {
        // Only stores the directory under the prefix plus index; nothing is read from the input
        // here.
        putDirectory(ColorTriangle.decode("") + index, directory);
    }
}
