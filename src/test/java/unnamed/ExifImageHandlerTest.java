/*
 * Tests a handler that reads the image size and a camera thumbnail from a file made of tagged
 * blocks, and the search for the first TIFF directory. The first test builds the file in memory:
 * an outer block, a header block holding the size, then a block wrapping a little-endian TIFF
 * whose directory points at a JPEG thumbnail. locateFirstIfd walks the blocks and records a base
 * offset in the BlockHeaderReader, which the handler then takes along with the directory tree.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class ExifImageHandlerTest {

    @Test
    void takesTheSizeFromTheHeaderAndTheThumbnailFromTheCameraDirectory() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // the camera stores its thumbnail without the start-of-image marker
        byte[] thumb = Arrays.copyOfRange(jpeg.toByteArray(), 2, jpeg.size());

        // The TIFF is 8 header bytes, a 2-byte count, two 12-byte entries and a 4-byte next
        // offset: 38 bytes, padded to 40, then the thumbnail.
        int tiffLength = 40 + thumb.length;
        // 48 bytes come before the TIFF: the outer block header (8), the header block's header (8)
        // and body (24), and the TIFF block's header (8).
        ByteBuffer b = ByteBuffer.allocate(48 + tiffLength).order(ByteOrder.BIG_ENDIAN);
        b.putInt(0x004D524D).putInt(40 + tiffLength);
        // The 24-byte header body; the test expects a size of 40 by 30 read from the last two of
        // these four shorts.
        b.putInt(0x00505244).putInt(24).putLong(0).putShort((short) 32).putShort((short) 48)
                .putShort((short) 30).putShort((short) 40).putLong(0);
        b.putInt(0x00545457).putInt(tiffLength);
        // The TIFF itself is little-endian: byte order mark, 42, and the first directory at offset
        // 8.
        b.order(ByteOrder.LITTLE_ENDIAN).putShort((short) 0x4949).putShort((short) 42).putInt(8);
        b.putShort((short) 2);
        // These two entries give the thumbnail's offset, 40, and its length.
        b.putShort((short) 0x88).putShort((short) TiffField.LONG).putInt(1).putInt(40);
        b.putShort((short) 0x89).putShort((short) TiffField.LONG).putInt(1).putInt(thumb.length);
        b.putInt(0);
        // Puts the thumbnail at TIFF offset 40, where the first entry points.
        b.position(48 + 40);
        b.put(thumb);
        ImageInputWrapper in = new ImageInputWrapper(new MemoryCacheImageInputStream(new ByteArrayInputStream(b.array())));

        BlockHeaderReader header = new BlockHeaderReader();
        TagTable camera = new TagTable();
        camera.readNextOffset(in, TiffReaderBase.locateFirstIfd(in, header));
        // the thumbnail's place counts from the start of the file
        in.setBaseOffset(0);
        ExifImageHandler metadata = new ExifImageHandler(Rw2Fixture.tree(camera), in, header);

        assertEquals(new Dimension(40, 30), metadata.getDimension());
        assertEquals(1, metadata.getSubImages().length);
        BufferedImage thumbnail = metadata.getSubImages()[0].readImage(in);
        assertEquals(8, thumbnail.getWidth());
        assertEquals(6, thumbnail.getHeight());
    }

    @Test
    void aFileWithoutBlocksHasNoHeader() throws Exception {
        ImageInputWrapper in = new ImageInputWrapper(new MemoryCacheImageInputStream(
                new ByteArrayInputStream(new byte[] { 0x49, 0x49, 42, 0, 8, 0, 0, 0 })));
        BlockHeaderReader header = new BlockHeaderReader();

        // Without blocks, the 8-byte TIFF header alone gives the first directory at 8 and leaves
        // the base offset at 0.
        assertEquals(8, TiffReaderBase.locateFirstIfd(in, header));
        assertEquals(0, header.getBaseOffset());
    }
}
