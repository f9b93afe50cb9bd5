package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.io.IOException;
import java.io.InputStream;

/**
 * Class encapsulating the decoding of a single raster.
 *
 */

public abstract class RasterReader
{
    public final int width;
    public final int height;
    public final boolean packed;

    /**
     * Read one packed word from the supplied bit source.
     * @param bs
     * @return An <code>int</code> containing the extracted raster sample.
     * @throws IOException
     */
    public abstract int readPacked(TextTokenReader bs) throws IOException;

    public abstract int readStreamSample(InputStream s) throws IOException;

    public abstract ColorSpaceInfo createColorSpace();

    public abstract int getBytesPerSample();

    public abstract int getComponentCount();

    public abstract int getBitDepth();

    public abstract String getName();

    public abstract String getFormat();

    public void endRow() {
    }

    public void flush() {
    }

    /**
     * Create a new RasterReader.
     *
     * @param w The raster width
     * @param h Number of rasters lines
     * @param packed Whether samples are read directly from the stream.
     */

    public RasterReader(int w, int h, boolean packed) {
        this.width = w;
        this.height = h;
        this.packed = packed;
    }

    /**
     * Read bytes from the source stream and decode into the supplied image.
     * If <code>packed</code> is set, each sample is read through the
     * {@link #readStreamSample} method, otherwise the stream is wrapped in a
     * bit reader and samples are read through the {@link #readPacked} method.
     * @param img An image to decode to, sized consistently with the create parameters.
     * @param s A source for image data
     */

    public void readIntoImage(BufferedImage img, InputStream s) throws IOException {
        DataBuffer buf = img.getRaster().getDataBuffer();
        if(packed) {
            for(int y = 0; y < height; ++y) {
                for(int x = 0; x < width; ++x) {
                    int v = readStreamSample(s);
                    buf.setElem(y*width + x, v);
                }
                endRow();
            }
        }
        else {
            TextTokenReader bits = new TextTokenReader(s);
            for(int y = 0; y < height; ++y) {
                for(int x = 0; x < width; ++x) {
                    int v = readPacked(bits);
                    buf.setElem(y*width + x, v);
                }
                endRow();
            }
        }
    }

}
