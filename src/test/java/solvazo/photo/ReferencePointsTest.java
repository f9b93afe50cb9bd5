package solvazo.photo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import solvazo.settings.LRTSettings;

// the reference points of a frame: set, compared with another frame's and reset to the defaults of the settings
class ReferencePointsTest {

    @Test
    void pointsAreComparedAndResetToTheDefaults() {
        ReferencePoints points = new ReferencePoints(0.1f, 0.2f, 0.8f, 0.9f, true);
        assertTrue(points.sameAs(new ReferencePoints(0.1f, 0.2f, 0.8f, 0.9f, true)));
        assertFalse(points.sameAs(new ReferencePoints(0.1f, 0.2f, 0.8f, 0.9f, false)));
        ReferencePoints moved = new ReferencePoints(0.1f, 0.2f, 0.8f, 0.9f, true);
        moved.setValue(3, 0.5f);
        assertFalse(points.sameAs(moved));
        assertEquals(0.5f, moved.getBottom());

        points.reset();
        LRTSettings settings = LRTSettings.getInstance();
        assertFalse(points.isModified());
        assertEquals(settings.defaultReferenceX1, points.getX1());
        assertEquals(settings.defaultReferenceY1, points.getY1());
        assertEquals(settings.defaultReferenceX2, points.getX2());
        assertEquals(settings.defaultReferenceY2, points.getY2());
        assertTrue(points.sameAs(new ReferencePoints()));
    }

    // the reference line's end stretched by the factor stays on the line
    @Test
    void theStretchedPointLiesOnTheLine() {
        ReferencePoints points = ReferencePoints.fromValues(0.1, 0.2, 0.3, 0.6, 2.0);
        assertEquals(0.5, points.x3, 1e-12);
        assertEquals(1.0, points.y3, 1e-12);
    }
}
