package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

// the GPS position of the image metadata, from its degree, minute and second rationals
class GeoCoordinateTest {

    @Test
    void degreesMinutesSecondsBecomeDecimalDegrees() throws Exception {
        // the hemisphere letters are hidden strings (""), so only the empty reference passes the check
        GeoCoordinate c = new GeoCoordinate("", "", new Rational2(10, 1), new Rational2(30, 1), new Rational2(36, 1),
                new Rational2(1, 1), new Rational2(3, 2), new Rational2(0, 1));
        // 10 + 30/60 + 36/3600 = 10.51.
        assertEquals(10.51, c.toFirstDecimal(), 1e-12);
        // 1 + (3/2)/60 + 0 = 1.025.
        assertEquals(1.025, c.toSecondDecimal(), 1e-12);
        assertEquals("10", c.firstDegrees.toDisplayString());
        // 10/1 shows without a fraction, 3/2 as 1.5.
        assertEquals("1.5", c.secondMinutes.toDisplayString());
    }

    @Test
    void unknownHemisphereIsAnError() {
        GeoCoordinate c = new GeoCoordinate("X", "", new Rational2(1, 1), new Rational2(0, 1), new Rational2(0, 1),
                new Rational2(1, 1), new Rational2(0, 1), new Rational2(0, 1));
        // An unknown reference is accepted at construction and fails only on conversion.
        assertThrows(CodecException.class, c::toFirstDecimal);
    }
}
