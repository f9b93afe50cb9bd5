package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class CameraColorMatrixProviderTest {

    @Test
    void aCameraWithoutAKnownMatrixKeepsItsColours() throws Exception {
        // IFD0 with the image size and the camera model, as text of four bytes within the entry
        ByteBuffer b = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        b.position(8);
        b.putShort((short) 3);
        b.putShort((short) 0x100).putShort((short) TiffField.LONG).putInt(1).putInt(100);
        b.putShort((short) 0x101).putShort((short) TiffField.LONG).putInt(1).putInt(80);
        b.putShort((short) 0x110).putShort((short) TiffField.ASCII).putInt(4).put(new byte[] { 'D', '7', '0', 0 });
        b.putInt(0);
        ImageInputWrapper in = new ImageInputWrapper(new MemoryCacheImageInputStream(new ByteArrayInputStream(b.array())));
        in.setByteOrder(ByteOrder.LITTLE_ENDIAN);
        ExifMetadata ifd0 = new ExifMetadata();
        ifd0.readNextOffset(in, 8);
        ExifMetadata first = new ExifMetadata();
        ifd0.putDirectory("", first);
        first.putDirectory("", new ImageWithMetadata());

        EvalInput input = Rw2Fixture.input(new ImageDimensionsIFD(ifd0, in, new StringDecoder2()));
        input.getImage().setRGB(3, 4, 0x405060);
        CameraColorMatrixProvider provider = new CameraColorMatrixProvider();

        assertNull(provider.findMatrix(input));
        provider.processImage(input);
        assertEquals(0x405060, input.getImage().getRGB(3, 4) & 0xFFFFFF);
    }
}
