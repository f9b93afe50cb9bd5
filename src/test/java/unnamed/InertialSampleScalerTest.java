/*
 * Checks that InertialSampleScaler.prepare reads four SHORT values from tag 0x4001 of a raw
 * directory and sets the red, green and blue factors on the input.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class InertialSampleScalerTest {

    @Test
    void scalesByTheFactorsOfRedGreenAndBlueSkippingTheSecondGreen() throws Exception {
        ScaleMetadata scale = new ScaleMetadata(DefaultSettings.DEFAULT_FORMAT, 0x4001);
        scale.readNextOffset(Rw2Fixture.ifd(new int[][] { { 0x4001, TiffField.SHORT, 4, -1 } },
                new short[] { 2048, 1024, 4096, 512 }), 8);
        EvalInput input = Rw2Fixture.input(
                new ImageMetadataTree(Rw2Fixture.tree(scale), null, new StringDecoder2()));
        new InertialSampleScaler().prepare(input);
        // Each factor equals its value over 1024: 2048 gives 2, 1024 gives 1, 512 gives 0.5. The
        // third value, 4096, is not used.
        assertArrayEquals(new double[] { 2, 1, 0.5 },
                new double[] { input.getRed(), input.getGreen(), input.getBlue() }, 1e-9);
    }
}
