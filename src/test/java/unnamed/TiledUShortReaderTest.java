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
        b.putShort((short) 0xFFC4).putShort((short) 22).put((byte) 0).put(new byte[] { 1, 1, 1 }).put(new byte[13])
                .put(new byte[] { 0, 2, 4 });
        b.putShort((short) 0xFFC3).putShort((short) (8 + 3 * nf)).put((byte) 12).putShort((short) y).putShort((short) x)
                .put((byte) nf);
        for (int c = 1; c <= nf; c++) {
            b.put((byte) c).put((byte) 0x11).put((byte) 0);
        }
        b.putShort((short) 0xFFDA).putShort((short) (6 + 2 * nf)).put((byte) nf);
        for (int c = 1; c <= nf; c++) {
            b.put((byte) c).put((byte) 0);
        }
        b.put(new byte[3]);
        for (int s : scan) {
            b.put((byte) s);
        }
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

        short[] data = decode(decoder(4, 1, 2, 1, 0, first.length), both);
        assertArrayEquals(new short[] { 2050, 0, 0, 0, 2048, 0, 2048, 0, 0, 0, 2060, 0 }, data);

        assertThrows(IOException.class, () -> decode(decoder(4, 1, 2, 1, 0), both));
        // a tile that does not start with the start-of-image marker
        assertThrows(RuntimeException.class, () -> decode(decoder(2, 1, 2, 1, 1), both));
    }

    @Test
    void aZeroStuffedAfterFFIsSkippedWhileBitsAreRead() throws IOException {
        // the scan bytes FF 00 AB CD carry the bits of FF AB CD
        ImageInputWrapper in = new ImageInputWrapper(new MemoryCacheImageInputStream(
                new ByteArrayInputStream(new byte[] { (byte) 0xFF, 0, (byte) 0xAB, (byte) 0xCD })));
        in.setBitMode(true);
        long[] nibbles = new long[6];
        for (int i = 0; i < nibbles.length; i++) {
            nibbles[i] = in.readBits(4);
        }
        assertArrayEquals(new long[] { 0xF, 0xF, 0xA, 0xB, 0xC, 0xD }, nibbles);
    }
}
