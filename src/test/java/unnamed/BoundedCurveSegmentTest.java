package unnamed;

import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class BoundedCurveSegmentTest {

    // the anchor's offsets are refused out of their range when they are set anew, as when it is made
    @Test
    void newOffsetsOutOfRangeAreRefused() {
        BoundedCurveSegment anchor = new BoundedCurveSegment(0, 0, 10, 10, (short) 0, 0, (short) 1, 1);
        assertThrows(IllegalArgumentException.class, () -> anchor.setValues((short) 0, 0, 2000, 0, (short) 1, 1, 10, 10));
    }
}
