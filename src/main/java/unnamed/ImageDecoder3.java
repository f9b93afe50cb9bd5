package unnamed;

import java.awt.image.DataBuffer;
import java.awt.image.DataBufferUShort;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * Decodes the raw data of a sensor into a raster of three 16-bit samples a
 * pixel, each photosite's value going to the band of its colour in the
 * colour filter pattern. The reader sets the layout of the data, then asks
 * for the raster; a subclass knows the encoding.
 */
public class ImageDecoder3 {

    protected int width;
    protected int height;
    protected int bitsPerSample;

    /** Where the data start, and how many bytes they take. */
    protected long dataOffset;
    protected long dataLength;

    /** The band of each place of the 2x2 colour filter pattern, row by row. */
    @Nonnull
    protected int[] bandOffsets = { 0, 1, 1, 2 };

    protected int rowsPerStrip;
    protected int tileWidth;
    protected int tileHeight;
    protected int tilesAcross;
    protected int tilesDown;
    @CheckForNull
    protected int[] tileOffsets;

    /** The compression code of the data, and the table that maps stored values to linear ones, if any. */
    protected int compression;
    @CheckForNull
    protected int[] lookupTable;

    public void setWidth(final int width) {
        this.width = width;
    }

    public void setHeight(final int height) {
        this.height = height;
    }

    public void setBitsPerSample(final int bitsPerSample) {
        this.bitsPerSample = bitsPerSample;
    }

    public void setDataOffset(final long dataOffset) {
        this.dataOffset = dataOffset;
    }

    public void setDataLength(final long dataLength) {
        this.dataLength = dataLength;
    }

    /** Sets the colour filter pattern: the colour (0 red, 1 green, 2 blue) of each place of the 2x2 cell. */
    public void setSampleFormat(@Nonnull final byte[] pattern) {
        // The default pattern 0, 1, 1, 2 is red, green over green, blue. decodeRaster reads places
        // 0 to 3, so a pattern shorter than 4 throws there.
        bandOffsets = new int[pattern.length];
        for (int i = 0; i < pattern.length; i++) {
            // Bytes are taken with their sign; colours 0 to 2 are unaffected.
            bandOffsets[i] = pattern[i];
        }
    }

    public void setRowsPerStrip(final int rowsPerStrip) {
        this.rowsPerStrip = rowsPerStrip;
    }

    public void setTileWidth(final int tileWidth) {
        this.tileWidth = tileWidth;
    }

    public void setTileHeight(final int tileHeight) {
        this.tileHeight = tileHeight;
    }

    public void setTilesAcross(final int tilesAcross) {
        this.tilesAcross = tilesAcross;
    }

    public void setTilesDown(final int tilesDown) {
        this.tilesDown = tilesDown;
    }

    public void setTileOffsets(@Nonnull final int[] tileOffsets) {
        this.tileOffsets = tileOffsets;
    }

    /** Whether the data are compressed, so that bit reading starts afresh where they begin. */
    public boolean isCompressed() {
        return false;
    }

    /**
     * Makes a raster of the set size and decodes the data into it.
     *
     * @param reader the reader, told of the progress
     */
    @Nonnull
    public WritableRaster decodeRaster(@Nonnull final ImageInput iis, @Nonnull final FrameSource reader) throws IOException {
        // Three 16-bit bands a pixel, interleaved; each pixel gets only its pattern's band, the
        // other two stay 0.
        final WritableRaster raster = Raster.createInterleavedRaster(DataBuffer.TYPE_USHORT, width, height,
                3 * width, 3, new int[] { 0, 1, 2 }, null);
        // False in this class, so only initBitReader resets the bit reader here.
        if (isCompressed()) {
            iis.resetBits(-1, 0);
        }
        decodeRaster(iis, raster, reader);
        return raster;
    }

    /** The row of the raster that the given row of the data goes to; the same row by default. */
    public int mapRow(final int row, final int height) {
        // Decoding and the colour pattern both follow the mapped row, so an override also shifts
        // which colour each sample goes to.
        return row;
    }

    /** Goes to the start of the data and starts reading bits there. */
    protected void initBitReader(@Nonnull final ImageInput iis, @Nonnull final WritableRaster raster,
            final int bitsPerSample) throws IOException {
        // Seek before the reset so no bits left over from earlier reads are used.
        iis.seek(dataOffset);
        iis.resetBits(-1, 0);
    }

    /**
     * Decodes the data into the raster. This reads uncompressed data: a sample of
     * bitsPerSample bits a photosite, row after row; a subclass reads its encoding.
     */
    public void decodeRaster(@Nonnull final ImageInput iis, @Nonnull final WritableRaster raster,
            @Nonnull final FrameSource reader) throws IOException {
        final short[] data = ((DataBufferUShort) raster.getDataBuffer()).getData();
        final int w = raster.getWidth();
        final int h = raster.getHeight();
        initBitReader(iis, raster, bitsPerSample);
        for (int y = 0; y < h; y++) {
            final int row = mapRow(y, h);
            for (int x = 0; x < w; x++) {
                // A sample above 32767 is stored bit for bit by the short cast; the unsigned
                // buffer reads 65535 back as 65535.
                int value = (int) iis.readBits(bitsPerSample);
                // Each stored value indexes the table, so a 12-bit sample needs 4096 entries.
                if (lookupTable != null) {
                    value = lookupTable[value];
                }
                // Row 1, x 0 is place 2, green by default; at width 4 the sample goes to (1 * 4 +
                // 0) * 3 + 1 = 13.
                data[(row * w + x) * 3 + bandOffsets[2 * (row % 2) + x % 2]] = (short) value;
            }
            // Reported after each row: with h = 4 it reports 0, 25, 50 and 75, never 100.
            reader.processImageProgress(100.0F * y / h);
        }
    }

    @Override
    @Nonnull
    public String toString() {
        return getClass().getName() + "[" + width + "x" + height + ", " + bitsPerSample + "]";
    }
}
