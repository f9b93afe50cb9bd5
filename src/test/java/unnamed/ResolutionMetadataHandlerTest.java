/*
 * Builds a small maker-note directory in memory, runs the handler's prepare step on it and reads
 * back the red, green and blue weights it sets. Only when both balance tags are present do the
 * weights change.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class ResolutionMetadataHandlerTest {

    /**
     * The channel weights after the step, for an Olympus maker note with the given SHORT[2] tags and a
     * pointer to an empty GPS directory.
     */
    private static double[] weights(int[][] tags) throws Exception {
        // The layout is 8 bytes ahead of the directory, a 2-byte entry count, 12 bytes per entry
        // and a zero 4-byte next-directory offset; the bytes from 64 on stay zero and read as an
        // empty directory.
        ByteBuffer b = ByteBuffer.allocate(72).order(ByteOrder.LITTLE_ENDIAN);
        b.position(8);
        // One entry more than the tags, for the GPS pointer added below.
        b.putShort((short) (tags.length + 1));
        for (int[] t : tags)
            b.putShort((short) t[0]).putShort(TiffField.SHORT).putInt(2).putShort((short) t[1]).putShort((short) t[2]);
        // Tag 0x8825 is the EXIF GPS directory pointer, here a LONG that points to offset 64.
        b.putShort((short) 0x8825).putShort(TiffField.LONG).putInt(1).putInt(64);
        b.putInt(0);
        ImageInputWrapper in = new ImageInputWrapper(new MemoryCacheImageInputStream(new ByteArrayInputStream(b.array())));
        in.setByteOrder(ByteOrder.LITTLE_ENDIAN);
        ExifReader2 makerNote = new ExifReader2();
        // The directory is read from offset 8, past the leading bytes.
        makerNote.readDirectory(in, 8);

        EvalInput input = Rw2Fixture.input(new ImageMetadataTree(Rw2Fixture.tree(makerNote), in, new StringDecoder2()));
        new ResolutionMetadataHandler().prepare(input);
        return new double[] { input.getRed(), input.getGreen(), input.getBlue() };
    }

    @Test
    void scalesRedAndBlueByTheCameraBalance() throws Exception {
        // red 512/256, blue 384/256
        double[] w = weights(new int[][] { { ExifReader2.RED_BALANCE, 512, 256 }, { ExifReader2.BLUE_BALANCE, 384, 256 } });
        // 512/256 = 2 for red and 384/256 = 1.5 for blue; green stays at 1.
        assertArrayEquals(new double[] { 2, 1, 1.5 }, w, 1e-9);
    }

    @Test
    void oneBalanceAloneIsNotUsed() throws Exception {
        // With only red present, all three weights stay at 1.
        double[] w = weights(new int[][] { { ExifReader2.RED_BALANCE, 512, 256 } });
        assertArrayEquals(new double[] { 1, 1, 1 }, w, 1e-9);
    }
}
