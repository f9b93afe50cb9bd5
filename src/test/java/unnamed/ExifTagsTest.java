/*
 * Tests typed getters over values stored by tag in ExifTags: orientation, resolution unit and
 * resolution, and model tie points.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ExifTagsTest {

    @Test
    void typedValuesOfStoredTags() {
        ExifTags tags = new ExifTags();
        assertFalse(tags.hasOrientation());
        // Orientation 6 comes back as RIGHT_TOP, and resolution unit 2 as INCH.
        tags.setValue(ExifTags.ORIENTATION, (short) 6);
        tags.setValue(ExifTags.RESOLUTION_UNIT, 2);
        tags.setValue(ExifTags.X_RESOLUTION, new Rational2[] {new Rational2(300, 1)});
        tags.setValue(ExifTags.MODEL_TIEPOINT, new double[] {0.5, 1.5});

        assertTrue(tags.hasOrientation());
        assertEquals(Orientation.RIGHT_TOP, tags.getOrientation());
        assertEquals(ResolutionUnit.INCH, tags.getResolutionUnit());
        assertEquals(300.0, tags.getXResolution().doubleValue());
        assertArrayEquals(new double[] {0.5, 1.5}, tags.getModelTiepoint());
    }

    @Test
    void rationalsFromWholeNumbersAndMissingTag() {
        ExifTags tags = new ExifTags();
        // Given an int array, the resolution is read as the whole number 72 over 1, not as 72/2.
        tags.setValue(ExifTags.X_RESOLUTION, new int[] {72, 2});
        assertEquals(new Rational2(72, 1), tags.getXResolution());
        // Value 9 maps to no orientation, and asking for an orientation that was never set throws.
        assertNull(Orientation.fromValue(9));
        assertThrows(IllegalArgumentException.class, tags::getOrientation);
    }
}
