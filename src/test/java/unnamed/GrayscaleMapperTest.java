/*
 * Checks that GrayscaleMapper gives every channel the mean of the fixture's four black levels:
 * (100 + 104 + 104 + 112) / 4 = 105.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class GrayscaleMapperTest {

    @Test
    void mapsTheMeanOfTheFourFilterLevelsToGrey() throws Exception {
        EvalInput input = Rw2Fixture.input(
                new ImageMetadataTree(Rw2Fixture.tree(Rw2Fixture.rawSegment()), null, new StringDecoder2()));
        // black levels red 100, green 104 (twice), blue 112
        assertArrayEquals(new int[] { 105, 105, 105 }, new GrayscaleMapper().getChannelValues(input));
    }
}
