package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * The block of a raw file's header that gives the layout of the image data: a
 * version of eight bytes, then the height and width of the sensor and those
 * of the image, as big-endian 16-bit numbers.
 */
public class ImageFileDirectory
{
    private static final int VERSION_LENGTH = 8;

    /**
     * Both sizes stay 0 by 0 until read runs.
     */
    @Nonnull
    private Size imageSize = new Size(0, 0);

    /** The size of the sensor, which the image data hold row by row. */
    @Nonnull
    private Size sensorSize = new Size(0, 0);

    /** The bits a sample of the image data takes: 12 where they are packed, else 16. */
    private int dataSize;

    /** The colour filter pattern: 1 red-green/green-blue, 4 green-blue/red-green. */
    private int cfaPattern;

    /** Reads the block's data, which start where the input stands. */
    public void read(@Nonnull final ImageInput input) throws IOException
    {
        // The eight version bytes are not kept; only the layout fields after them are read.
        input.skipBytes(VERSION_LENGTH);
        // the size of the sensor comes first; the image is what the data hold
        final int sensorHeight = input.readUnsignedShort();
        final int sensorWidth = input.readUnsignedShort();
        // The file gives the height before the width, but Size takes the width first, so the two
        // reads are swapped here.
        sensorSize = new Size(sensorWidth, sensorHeight);
        final int height = input.readUnsignedShort();
        final int width = input.readUnsignedShort();
        imageSize = new Size(width, height);
        dataSize = input.readUnsignedByte();
        // the pixel size, the storage method and two bytes unknown
        input.skipBytes(5);
        // The pattern lies 22 bytes into the block: 8 of version, four sizes of 2 bytes, the one
        // data size byte and the 5 skipped.
        cfaPattern = input.readUnsignedShort();
    }

    @Nonnull
    public Size getSensorSize()
    {
        return sensorSize;
    }

    public int getDataSize()
    {
        return dataSize;
    }

    public int getCfaPattern()
    {
        return cfaPattern;
    }

    @Nonnull
    public Size getImageSize()
    {
        return imageSize;
    }
}
