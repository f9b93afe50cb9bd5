package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Encodes a {@link BufferedImage} as palette indices using a given palette. Rows are written bottom
 * row first and each row is padded to a multiple of four bytes.
 */
public class IndexedImageEncoder extends ImageEncoder {
    /**
     * This field defines how many bits there are per pixel, which in turn defines how many values are
     * available within a palette for a given indexed image.
     */
    private final int bitsPerPixel;

    /**
     * This {@link IntTable} holds the palette colors the image is mapped to.
     */
    private final IntTable palette;

    public int getBitsPerPixel() {
        return bitsPerPixel;
    }

    public int getPaletteSize() {
        return palette.size();
    }

    /**
     * Creates an indexed image encoder for the given palette and picks the bits per pixel from its size.
     *
     * @param palette palette colors
     */
    public IndexedImageEncoder(IntTable palette) {
        this.palette = palette;

        if (palette.size() <= 2) {
            bitsPerPixel = 1;
        } else if (palette.size() <= 16) {
            bitsPerPixel = 4;
        } else {
            bitsPerPixel = 8;
        } // if
    } // IndexedImageEncoder(IntTable)

    // ------------------------------------------------------------------------

    /**
     * Writes the whole palette into a {@link ByteSink}, each entry as blue, green, red and a zero byte.
     *
     * @param out data sink
     */
    public void writePalette(ByteSink out) throws IOException {
        for (int index = 0; index < palette.size(); index++) {
            int value = palette.get(index);
            int r = 0xff & value >> 16;
            int g = 0xff & value >> 8;
            int b = 0xff & value >> 0;

            out.write(b);
            out.write(g);
            out.write(r);
            out.write(0);
        } // for
    } // writePalette(ByteSink)

    // ------------------------------------------------------------------------

    /**
     * Encodes the given image. Each pixel is replaced by the palette index of its color; with fewer than
     * eight bits per pixel several indices are packed into one byte.
     *
     * @return the encoded rows, bottom row first, each padded to a multiple of four bytes
     */
    public byte[] encodeImage(BufferedImage image) {
        int width = image.getWidth();
        int height = image.getHeight();

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int code = 0;
        int count = 0;
        int total = 0;

        for (int y = height - 1; y >= 0; y--) {
            for (int x = 0; x < width; x++) {
                int rgb = image.getRGB(x, y);
                rgb = 0x00ffffff & rgb;
                int index = palette.indexOf(rgb);

                if (bitsPerPixel == 8) {
                    output.write(0xff & index);
                    total++;
                } else {
                    code = (code << bitsPerPixel) | index;
                    count += bitsPerPixel;
                    if (count >= 8) {
                        output.write(0xff & code);
                        total++;
                        code = 0;
                        count = 0;
                    } // if
                } // if
            } // for

            if (count > 0) {
                code = code << (8 - count);
                output.write(0xff & code);
                total++;
                code = 0;
                count = 0;
            } // if

            while (total % 4 != 0) {
                output.write(0);
                total++;
            } // while
        } // for y

        byte[] data = output.toByteArray();
        return data;
    } // encodeImage(BufferedImage)

    // The same under the names of the encoder.
    public int getPriority() {
        return getPaletteSize();
    }

    public int getFormatCode() {
        return getBitsPerPixel();
    }

    public void write(ByteSink out) throws IOException {
        writePalette(out);
    }

    public byte[] encode(BufferedImage image) {
        return encodeImage(image);
    }
} // class IndexedImageEncoder
