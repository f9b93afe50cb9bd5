/*
 * Writes two chained uncompressed TIFF directories, a reduced 3 x 2 image first and the full 6 x 4
 * image second, and reads the chain into ExifMetadata. Checks that ImageDimensionsIFD reports the
 * full image's size and one sub-image.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class ImageDimensionsIFDTest {

    // An uncompressed directory: NewSubfileType, width, height, compression 1, strip offset and size.
    private static void ifd(ByteBuffer b, int kind, int width, int height, int next) {
        // Six 12-byte entries, each with count 1 and an inline value, followed by the 4-byte
        // offset of the next directory.
        b.putShort((short) 6);
        // NewSubfileType 1 marks a reduced-resolution image, and 0 the full image.
        b.putShort((short) 0xFE).putShort(TiffField.LONG).putInt(1).putInt(kind);
        b.putShort((short) 0x100).putShort(TiffField.SHORT).putInt(1).putInt(width);
        b.putShort((short) 0x101).putShort(TiffField.SHORT).putInt(1).putInt(height);
        b.putShort((short) 0x103).putShort(TiffField.SHORT).putInt(1).putInt(1);
        b.putShort((short) 0x111).putShort(TiffField.LONG).putInt(1).putInt(200);
        // The strip size allows two bytes per sample. Both directories point at offset 200.
        b.putShort((short) 0x117).putShort(TiffField.LONG).putInt(1).putInt(width * height * 2);
        b.putInt(next);
    }

    @Test
    void takesTheSizeOfTheFullImageNotOfTheReducedOne() throws Exception {
        // IFD0 at 8: a reduced 3x2 image; IFD1 at 100: the full 6x4 image
        ByteBuffer b = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);
        b.position(8);
        // The directory at 8 links to 100, and the one at 100 ends the chain with 0.
        ifd(b, 1, 3, 2, 100);
        b.position(100);
        ifd(b, 0, 6, 4, 0);
        ImageInputWrapper in = new ImageInputWrapper(new MemoryCacheImageInputStream(new ByteArrayInputStream(b.array())));
        in.setByteOrder(ByteOrder.LITTLE_ENDIAN);
        ExifMetadata ifd0 = new ExifMetadata();
        ifd0.writeChain(in, 8);

        ImageDimensionsIFD metadata = new ImageDimensionsIFD(ifd0, in, new StringDecoder2());

        assertEquals(new Dimension(6, 4), metadata.getDimension());
        assertEquals(1, metadata.getSubImages().length);
    }
}
