/*
 * Builds small little-endian TIFF directories holding DNG white balance tags, loads them as EXIF
 * metadata and checks the red, green and blue weights PositionApplier sets on the evaluation
 * input.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class PositionApplierTest {

    /** A little-endian IFD at 8 with the given RATIONAL[3] tags, their values at 100, 124... */
    private static ExifMetadata directory(int[] tags, int[][] rationals) throws Exception {
        ByteBuffer b = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);
        b.position(8);
        // Entry count, then 12-byte entries of tag, type, value count and value offset, then a
        // zero offset that ends the chain.
        b.putShort((short) tags.length);
        for (int i = 0; i < tags.length; i++)
            b.putShort((short) tags[i]).putShort(TiffField.RATIONAL).putInt(3).putInt(100 + 24 * i);
        b.putInt(0);
        for (int i = 0; i < tags.length; i++) {
            b.position(100 + 24 * i);
            for (int v : rationals[i])
                b.putInt(v);
        }
        ImageInputWrapper in = new ImageInputWrapper(new MemoryCacheImageInputStream(new ByteArrayInputStream(b.array())));
        // The stream must read in the byte order the buffer was written in.
        in.setByteOrder(ByteOrder.LITTLE_ENDIAN);
        ExifMetadata ifd0 = new ExifMetadata();
        ifd0.writeChain(in, 8);
        return ifd0;
    }

    private static double[] weights(ExifMetadata ifd0) throws Exception {
        EvalInput input = Rw2Fixture.input(new ImageMetadataTree(ifd0, null, new StringDecoder2()));
        new PositionApplier().prepare(input);
        return new double[] { input.getRed(), input.getGreen(), input.getBlue() };
    }

    @Test
    void scalesChannelsByTheInverseOfBothBalances() throws Exception {
        // AnalogBalance 1/2, 1, 1/4 and AsShotNeutral 1/2, 1, 1/2: the channels take 2*2, 1, 4*2
        ExifMetadata ifd0 = directory(new int[] { 50727, 50728 },
                new int[][] { { 1, 2, 1, 1, 1, 4 }, { 1, 2, 1, 1, 1, 2 } });
        assertArrayEquals(new double[] { 4, 1, 8 }, weights(ifd0), 1e-9);
    }

    @Test
    void withoutBalancesTheChannelsStay() throws Exception {
        // With an empty directory both balances are missing and every weight stays 1.
        ExifMetadata ifd0 = directory(new int[0], new int[0][]);
        assertArrayEquals(new double[] { 1, 1, 1 }, weights(ifd0), 1e-9);
    }
}
