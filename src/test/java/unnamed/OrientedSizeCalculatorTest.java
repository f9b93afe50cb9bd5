/*
 * Builds a main-image IFD with a default crop origin, a crop size and a scale. For a 100 x 80
 * image, it checks the margins and preferred size OrientedSizeCalculator derives, before and after
 * setting the level to -270.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.Insets;

import org.junit.jupiter.api.Test;

class OrientedSizeCalculatorTest {

    @Test
    void cropsToTheDefaultCropAndScalesByTheDefaultScale() throws Exception {
        int r = TiffField.RATIONAL;
        // the main image's directory: crop from (4, 6) of 90 x 70, scale 1 across and 2 down
        ExifMetadata ifd0 = new ExifMetadata();
        ifd0.readNextOffset(Rw2Fixture.ifd(new int[][] { { 254, TiffField.LONG, 1, 0 }, { 50718, r, 2, -1 },
                { 50719, r, 2, -1 }, { 50720, r, 2, -1 } },
                new short[] { 1, 0, 1, 0, 2, 0, 1, 0 }, new short[] { 4, 0, 1, 0, 6, 0, 1, 0 },
                new short[] { 90, 0, 1, 0, 70, 0, 1, 0 }), 8);
        EvalInput input = Rw2Fixture.input(new TypeFilter2(ifd0, null, new StringDecoder2()));
        OrientedSizeCalculator calculator = new OrientedSizeCalculator();

        // the image is 100 x 80
        assertEquals(new Insets(6, 4, 4, 6), calculator.getMargins(input));
        // Width 90 stays at scale 1 and height 70 doubles to 140; at level -270 the two swap.
        assertEquals(new Dimension(90, 140), calculator.getPreferredSize(input));
        input.setLevel(-270);
        assertEquals(new Dimension(140, 90), calculator.getPreferredSize(input));
    }
}
