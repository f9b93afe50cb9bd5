package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

/**
 * Base of the PNG scanline decoders: reads the rows of the image data, undoes
 * the filter of each row and turns the samples of a pixel into a colour,
 * through the palette, the transparency filter and the gamma correction that
 * the image has.
 */
public abstract class ImageDecoderBase {

    protected final int width;
    protected final int height;
    protected final InputStream input;
    protected final BufferedImage image;
    /** The PNG colour type: 0 gray, 2 RGB, 3 palette, 4 gray and alpha, 6 RGBA. */
    protected final int colorType;
    protected final int bitsPerSample;
    /** The bits of one pixel, all its samples together. */
    protected final int samplesPerPixel;
    /** The bytes of one pixel (at least one), the distance the row filters look back. */
    protected final int rowFilter;
    protected final ColorTable palette;
    protected final ColorMapper gamma;
    protected final ByteSource2 transparency;

    public ImageDecoderBase(int width, int height, InputStream input, BufferedImage image, int colorType,
            int bitsPerSample, int bitsPerPixel, ColorTable palette, ColorMapper gamma, ByteSource2 transparency) {
        this.width = width;
        this.height = height;
        this.input = input;
        this.image = image;
        this.colorType = colorType;
        this.bitsPerSample = bitsPerSample;
        this.samplesPerPixel = bitsPerPixel;
        // Bits rounded up to whole bytes: 1-bit pixels give 1, 24-bit give 3, 48-bit give 6.
        this.rowFilter = getRowBytes(bitsPerPixel);
        this.palette = palette;
        this.gamma = gamma;
        this.transparency = transparency;
    }

    /** The bytes that the given number of bits take. */
    protected final int getRowBytes(int bits) {
        // 9 bits give 2 bytes; 0 bits give 0.
        return (bits + 7) / 8;
    }

    /**
     * Reads the next row: its filter type and bytesPerRow bytes, and undoes the
     * filter with the row before (null for the first row).
     */
    protected final byte[] readRow(InputStream in, int bytesPerRow, byte[] previous, int bytesPerPixel)
            throws CodecException, IOException {
        // Each row starts with its filter type byte; end of stream before it is an error.
        int filter = in.read();
        if (filter < 0) {
            throw new IOException();
        }
        byte[] row = new byte[bytesPerRow];
        int read = 0;
        // A read may return fewer bytes than asked, so keep reading until the row is full.
        while (read < bytesPerRow) {
            int n = in.read(row, read, bytesPerRow - read);
            if (n < 0) {
                throw new IOException();
            }
            read += n;
        }
        switch (filter) {
            case 0:
                break;
            case 2:
                new ModularByteAdder(256).process(row, row, previous);
                break;
            case 4:
                new PaethFilter(bytesPerPixel).process(row, row, previous);
                break;
            case 1:
            case 3:
                // Decoded in place from left to right, so left reads a byte that is already
                // decoded.
                for (int i = 0; i < bytesPerRow; i++) {
                    // The first bytesPerPixel bytes have no left neighbour and use 0.
                    int left = i >= bytesPerPixel ? row[i - bytesPerPixel] & 0xFF : 0;
                    // With no previous row, as on the first row, up is 0.
                    int up = previous != null ? previous[i] & 0xFF : 0;
                    // Average is the floor of the sum: left 10, up 21 gives 15. The byte cast
                    // wraps the result modulo 256.
                    row[i] = (byte) (row[i] + (filter == 1 ? left : (left + up) / 2));
                }
                break;
            default:
                // Filter types above 4 stop the decoding.
                throw new CodecException("");
        }
        return row;
    }

    /** The ARGB colour of the pixel of the row. */
    protected final int getColor(PackedSampleReader reader, int pixel) throws CodecException, IOException {
        int argb;
        switch (colorType) {
            case 0: {
                int gray = reader.readSampleNormalized(pixel, 0);
                // The gray value fills all three channels; alpha is fully opaque.
                argb = 0xFF000000 | gray << 16 | gray << 8 | gray;
                break;
            }
            case 2:
                argb = 0xFF000000 | reader.readSampleNormalized(pixel, 0) << 16
                        | reader.readSampleNormalized(pixel, 1) << 8 | reader.readSampleNormalized(pixel, 2);
                break;
            case 3: {
                int index = reader.readSample(pixel, 0);
                argb = palette.colorAt(index);
                // Returns early, so palette colours skip the later transparency step and gamma;
                // transparency gets the palette index.
                return transparency != null ? transparency.readSegment(argb, index) : argb;
            }
            case 4: {
                int gray = reader.readSampleNormalized(pixel, 0);
                argb = reader.readSampleNormalized(pixel, 1) << 24 | gray << 16 | gray << 8 | gray;
                break;
            }
            case 6:
                // Sample 3 is alpha and goes to the top byte.
                argb = reader.readSampleNormalized(pixel, 3) << 24 | reader.readSampleNormalized(pixel, 0) << 16
                        | reader.readSampleNormalized(pixel, 1) << 8 | reader.readSampleNormalized(pixel, 2);
                break;
            default:
                throw new CodecException("");
        }
        if (transparency != null) {
            // Only gray passes its raw, unnormalized sample; the other types pass -1.
            argb = transparency.readSegment(argb, colorType == 0 ? reader.readSample(pixel, 0) : -1);
        }
        // Gamma comes last, after alpha is set.
        return gamma != null ? gamma.applyGamma(argb) : argb;
    }
}
