package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import solvazo.photo.PhotoAdjustments;
import solvazo.photo.PhotoList;

// a deflicker pass over frames whose brightness was measured: the smoothed target gives each frame its correction
class DeflickerActionTest {

    private static PhotoList measured(double... values) {
        PhotoList list = new PhotoList();
        for (double v : values) {
            PhotoAdjustments p = new PhotoAdjustments("");
            p.setDeflickerValueBoxed(v);
            list.add(p);
        }
        // a frame not yet measured: the targets are worked out again
        list.add(new PhotoAdjustments(""));
        return list;
    }

    private static double level(double brightness) {
        // The sign flips: a frame brighter than its target gets a negative black level, a darker
        // one a positive level.
        return -LogitTables.logit(brightness + 0.5) / 4;
    }

    @Test
    void theFramesAreCorrectedTowardsTheirAverage() {
        PhotoList list = measured(0.2, 0.5, 0.2);
        // The target is (0.2 + 0.5 + 0.2) / 3 = 0.3. Each frame's level follows measured minus
        // target: -0.1, 0.2 and -0.1.
        new DeflickerAction(null).applyDeflickerToFrames(new int[]{0, 1, 2}, true, false, list, true, 0.01f, 0.5);
        for (int i = 0; i < 3; i++) {
            assertEquals(0.3, list.get(i).getDeflickerTarget(), 1e-9);
            // The brightness value stays unset after the pass.
            assertNull(list.get(i).getBrightnessValue());
        }
        assertEquals(level(-0.1), list.get(0).getBlackLevel(), 1e-9);
        assertEquals(level(0.2), list.get(1).getBlackLevel(), 1e-9);
        assertEquals(level(-0.1), list.get(2).getBlackLevel(), 1e-9);
        assertEquals(true, list.get(1).getBlackLevel() < 0 && list.get(0).getBlackLevel() > 0);
    }

    @Test
    void aShortRunFollowsTheLineBetweenItsEndsAndSmallCorrectionsAreDropped() {
        PhotoList list = measured(0.2, 0.5, 0.3);
        // The targets run along the line from 0.2 to 0.3, so the middle one is 0.25. The ends sit
        // on that line, so their correction is zero and sets no black level.
        new DeflickerAction(null).applyDeflickerToFrames(new int[]{0, 1, 2}, false, false, list, true, 0.01f, 0.5);
        assertEquals(0.25, list.get(1).getDeflickerTarget(), 1e-9);
        assertNull(list.get(0).getBlackLevel());
        assertNull(list.get(2).getBlackLevel());
        assertEquals(level(0.25), list.get(1).getBlackLevel(), 1e-9);
    }
}
