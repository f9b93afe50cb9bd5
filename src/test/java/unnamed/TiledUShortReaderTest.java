/*
 * Checks TiledUShortReader, which decodes lossless JPEG tiles of 12-bit samples into the short
 * buffer of a raster. The helper tile builds a tile from a start marker, a Huffman table, a frame
 * header and a scan header, followed by raw scan bytes. The helper decoder sets the image size,
 * the tile size, the tile counts and one start offset per tile. The tests trace bit strings to
 * sample values: each difference is added to a predicted value starting from 2048, tiles are
 * placed side by side, tile errors are refused, and a zero stuffed after 0xFF in the scan is
 * skipped.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.image.DataBufferUShort;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class TiledUShortReaderTest {

    /**
     * A lossless JPEG tile of 12-bit samples: one Huffman table (category 0 "0", 2 "10", 4 "110"),
     * nf components of x samples a line, y lines, then the scan's bits.
     */
    private static byte[] tile(int nf, int x, int y, int... scan) {
        ByteBuffer b = ByteBuffer.allocate(64);
        b.putShort((short) 0xFFD8);
        // A length of 22 covers the length field (2), the table byte (1), 16 code-length counts
        // and 3 values. Counts of 1, 1, 1 give one code each of length 1, 2 and 3.
        b.putShort((short) 0xFFC4).putShort((short) 22).put((byte) 0).put(new byte[] { 1, 1, 1 }).put(new byte[13])
                .put(new byte[] { 0, 2, 4 });
        // Frame header length: 2 for the length field, 1 for precision, 2 each for lines and
        // samples, 1 for the component count, then 3 per component.
        b.putShort((short) 0xFFC3).putShort((short) (8 + 3 * nf)).put((byte) 12).putShort((short) y).putShort((short) x)
                .put((byte) nf);
        for (int c = 1; c <= nf; c++) {
            b.put((byte) c).put((byte) 0x11).put((byte) 0);
        }
        // Scan header length: 2 for the length field, 1 for the count, 2 per component, and the 3
        // zero bytes written after the loop.
        b.putShort((short) 0xFFDA).putShort((short) (6 + 2 * nf)).put((byte) nf);
        for (int c = 1; c <= nf; c++) {
            b.put((byte) c).put((byte) 0);
        }
        b.put(new byte[3]);
        for (int s : scan) {
            b.put((byte) s);
        }
        // Only the bytes written so far are copied, so the 64-byte buffer's unused tail is never
        // part of a tile.
        byte[] out = new byte[b.position()];
        b.flip().get(out);
        return out;
    }

    private static short[] decode(TiledUShortReader decoder, byte[] data) throws IOException {
        ImageInputWrapper in = new ImageInputWrapper(new MemoryCacheImageInputStream(new ByteArrayInputStream(data)));
        FrameSource reader = new PackedImageReader(new HeaderMagicReaderSpi(), null);
        return ((DataBufferUShort) decoder.decodeRaster(in, reader).getDataBuffer()).getData();
    }

    private static TiledUShortReader decoder(int w, int h, int tileWidth, int tileHeight, int... offsets) {
        TiledUShortReader decoder = new TiledUShortReader();
        decoder.setWidth(w);
        decoder.setHeight(h);
        decoder.setTileWidth(tileWidth);
        decoder.setTileHeight(tileHeight);
        // Tile counts use integer division, so each test picks an image size that the tile size
        // divides exactly.
        decoder.setTilesAcross(w / tileWidth);
        decoder.setTilesDown(h / tileHeight);
        decoder.setTileOffsets(offsets);
        return decoder;
    }

    @Test
    void samplesArePredictedFromTheLeftAndFromAbove() throws IOException {
        // +2 -3 / 0 +12 from 2048: 1010 1000 0110 1100
        short[] data = decode(decoder(2, 2, 2, 2, 0), tile(1, 2, 2, 0xA8, 0x6C));
        assertArrayEquals(new short[] { 2050, 0, 0, 0, 2047, 0, 0, 2050, 0, 0, 0, 2062 }, data);
    }

    @Test
    void componentsFillTheTileWidthTilesGoSideBySideAndBadTilesAreRefused() throws IOException {
        byte[] first = tile(2, 1, 1, 0xA0);
        byte[] second = tile(2, 1, 1, 0x6C);
        byte[] both = new byte[first.length + second.length];
        System.arraycopy(first, 0, both, 0, first.length);
        System.arraycopy(second, 0, both, first.length, second.length);

        // Offset first.length starts tile 2 just after tile 1. 0xA0 gives +2 and 0 to the two
        // components (2050, 2048). 0x6C gives 0 and +12 (2048, 2060).
        short[] data = decode(decoder(4, 1, 2, 1, 0, first.length), both);
        assertArrayEquals(new short[] { 2050, 0, 0, 0, 2048, 0, 2048, 0, 0, 0, 2060, 0 }, data);

        // Only one offset is given for the two tiles across, so decoding throws IOException.
        assertThrows(IOException.class, () -> decode(decoder(4, 1, 2, 1, 0), both));
        // a tile that does not start with the start-of-image marker
        assertThrows(RuntimeException.class, () -> decode(decoder(2, 1, 2, 1, 1), both));
    }

    @Test
    void aZeroStuffedAfterAnFFOfTheScanIsSkipped() throws IOException {
        // the third code (110) made category 12: 0 0 0 +3, then +4095 twice, whose bits run into the scan
        // bytes FF, each followed by a stuffed 00; the first FF is left halfway through a sample
        byte[] data = tile(1, 6, 1, 0x17, 0xBF, 0xFF, 0x00, 0x7F, 0xFF, 0x00);
        // Index 25 is the third Huffman value: the start marker (2 bytes), the table's marker (2),
        // length (2), table byte (1) and 16 counts come first, at indices 0 to 22. This change
        // makes code 110 mean category 12.
        data[25] = 12;
        short[] samples = decode(decoder(6, 1, 6, 1, 0), data);
        // The sums run 2048, 2048, 2048, 2051, then 2051+4095=6146 and 6146+4095=10241. The two
        // zeros after 0xFF add no bits.
        assertArrayEquals(new short[] { 2048, 0, 0, 0, 2048, 0, 2048, 0, 0, 0, 2051, 0, 6146, 0, 0, 0, 10241, 0 },
                samples);
    }
}
