package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class ComponentScalerTest {

    @Test
    void scalesTheChannelsByTheWhiteBalanceLevels() throws Exception {
        EvalInput input = Rw2Fixture.input(
                new ImageMetadataTree(Rw2Fixture.tree(Rw2Fixture.rawSegment()), null, new StringDecoder2()));
        // prepare sets the red, green and blue factors from the fixture's levels.
        new ComponentScaler().prepare(input);
        // levels 4096, 8192, 16384 in units of 1/8192
        assertArrayEquals(new double[] { 0.5, 1, 2 },
                new double[] { input.getRed(), input.getGreen(), input.getBlue() }, 1e-9);
    }
}
