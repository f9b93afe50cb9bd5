/*
 * Drives a FrameSource subclass through a provider whose reader has overrides that report one 2 by
 * 1 image with a three-band unsigned short raster, all from constants. A handler registered for
 * the provider's class is used when the read param carries an ImageFormatReader: its process step
 * runs once on the metadata, and its filter's result is what read returns. With a
 * BufferedImageDecoder the raw raster comes back instead, and an image index other than 0 is
 * refused.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.util.Locale;

import javax.imageio.ImageReader;
import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Node;

class FrameSourceTest {

    /**
     * The image that the registered filter returns; assertSame checks that read hands back this
     * very object.
     */
    private final BufferedImage processed = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
    /**
     * Counts calls of the handler's process step; JUnit makes a new test instance for each test,
     * so the count starts at 0.
     */
    private int metadataRuns;

    private final ImageReaderBase2 provider = new ImageReaderBase2("raw", new String[] { "image/x-raw" }, "image/x-raw",
            ImageReader.class) {
        public boolean canDecodeReader(ImageInput in) {
            return true;
        }

        public ImageReader createReaderInstance(Object extension) {
            return new Reader(this);
        }

        public String getDescription(Locale locale) {
            return "";
        }
    };

    private static final class Reader extends FrameSource {
        Reader(ImageReaderBase2 provider) {
            super(provider);
        }

        public void decodeHeader() {
            // Metadata with a fixed 2 by 1 dimension and no tree, stored in the inherited metadata
            // field that createMetadata then returns.
            metadata = new ReaderMetadata(null, "", new StringDecoder2()) {
                public Dimension getDimension() {
                    return new Dimension(2, 1);
                }

                public Node getAsTree(String formatName) {
                    return null;
                }
            };
        }

        public ReaderMetadata createMetadata(IFDReference primary, IFDReference header) {
            return metadata;
        }

        public IFDReference readHeader() {
            return null;
        }

        public WritableRaster createRaster() {
            // Unsigned short data, 2 wide, 1 high, 3 bands, with a new buffer because none is
            // passed, placed at the origin because the location is null.
            return Raster.createInterleavedRaster(DataBuffer.TYPE_USHORT, 2, 1, 3, null);
        }

        public BufferedImage readThumbnailData(int imageIndex, int thumbnailIndex) {
            return null;
        }

        public int getWidth(int imageIndex) {
            return 2;
        }

        public int getHeight(int imageIndex) {
            return 1;
        }
    }

    private BufferedImage read(ImageReaderBase3 kind) throws Exception {
        ImageReader reader = provider.createReaderInstance(null);
        // The stream is empty; the overrides above supply the header, metadata, size and raster
        // without reading it.
        reader.setInput(new MemoryCacheImageInputStream(new ByteArrayInputStream(new byte[0])));
        return reader.read(0, new TypedReadParam(kind));
    }

    @Test
    void processedImageGoesThroughTheProvidersSteps() throws Exception {
        ImageReaderBase2.registerHandler(provider.getClass(), new ImageOperation() {
            public BufferedImage filter(BufferedImage image, ReaderMetadata metadata, TypedReadParam param) {
                return processed;
            }

            public void process(ReaderMetadata metadata, TypedReadParam param) {
                metadataRuns++;
            }
        });

        assertSame(processed, read(new ImageFormatReader()));
        assertEquals(1, metadataRuns);

        BufferedImage raw = read(new BufferedImageDecoder());
        assertEquals(2, raw.getWidth());
        assertEquals(DataBuffer.TYPE_USHORT, raw.getRaster().getDataBuffer().getDataType());
    }

    @Test
    void onlyOneImage() {
        assertThrows(IllegalArgumentException.class,
                () -> provider.createReaderInstance(null).read(1, new TypedReadParam(new BufferedImageDecoder())));
    }
}
