package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;
import java.nio.ByteOrder;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

/**
 * Reader of the raw files that start with the "\0MRM" block: blocks that lay out
 * the image data and hold the TIFF structure come first (see
 * {@link BlockHeaderReader}), then the sensor data, 12-bit samples either packed
 * or each in 16 bits, big-endian, row after row.
 */
public class PackedImageReader extends TiffReaderBase
{
    private static final String CLASS_NAME = PackedImageReader.class.getName();
    private static final Logger LOG = Logger.getLogger(CLASS_NAME);

    /** The code of the green-blue/red-green colour filter pattern; the other is red-green/green-blue. */
    private static final int PATTERN_GBRG = 0x0004;

    public PackedImageReader(@Nonnull final ImageReaderSpi originatingProvider, @CheckForNull final Object extension)
    {
        super(originatingProvider, ExifMetadata.class, ExifImageHandler.class);
        // readRaster casts metadataState back to BlockHeaderReader, so it must stay of that type.
        metadataState = new BlockHeaderReader();
    }

    /**
     * Reads the TIFF structure, whose positions count from its start; those of the
     * sensor data and of the thumbnail count from the start of the file again.
     */
    @Override
    @Nonnull
    public IFDReference readHeader() throws IOException
    {
        final IFDReference directory = super.readHeader();
        // Reset after the TIFF structure is read: the data and thumbnail offsets count from the
        // start of the file, not from the TIFF start.
        input.setBaseOffset(0L);
        return directory;
    }

    @Override
    @Nonnull
    public WritableRaster readRaster() throws IOException
    {
        LOG.debug(StringDecoder2.decode(""), input);
        // Start time for the elapsed milliseconds logged once the raster is decoded.
        final long start = System.currentTimeMillis();
        final BlockHeaderReader header = (BlockHeaderReader) metadataState;
        final ImageFileDirectory layout = header.getPrimaryIfd();
        final ImageDecoder3 decoder = new ImageDecoder3();
        decoder.setWidth(layout.getSensorSize().getWidth());
        decoder.setHeight(layout.getSensorSize().getHeight());
        decoder.setBitsPerSample(layout.getDataSize());
        // One byte per cell of the 2x2 filter pattern, row by row; the two arrays agree with 0
        // red, 1 green, 2 blue.
        decoder.setSampleFormat(layout.getCfaPattern() == PATTERN_GBRG ? new byte[] { 1, 2, 0, 1 }
                : new byte[] { 0, 1, 1, 2 });
        decoder.setDataOffset(header.getDataOffset());
        // The samples are big-endian, so the order is set before decodeRaster reads through input.
        input.setByteOrder(ByteOrder.BIG_ENDIAN);
        final WritableRaster raster = decoder.decodeRaster(input, this);
        LOG.info(StringDecoder2.decode(""), System.currentTimeMillis() - start);
        return raster;
    }
}
