package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import solvazo.MainWindow;
import solvazo.MainWindowTest;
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
        return -LogitTables.logit(brightness + 0.5) / 4;
    }

    @Test
    void theFramesAreCorrectedTowardsTheirAverage() {
        PhotoList list = measured(0.2, 0.5, 0.2);
        new DeflickerAction(null).applyDeflickerToFrames(new int[]{0, 1, 2}, true, false, list, true, 0.01f, 0.5);
        for (int i = 0; i < 3; i++) {
            assertEquals(0.3, list.get(i).getDeflickerTarget(), 1e-9);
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
        new DeflickerAction(null).applyDeflickerToFrames(new int[]{0, 1, 2}, false, false, list, true, 0.01f, 0.5);
        assertEquals(0.25, list.get(1).getDeflickerTarget(), 1e-9);
        assertNull(list.get(0).getBlackLevel());
        assertNull(list.get(2).getBlackLevel());
        assertEquals(level(0.25), list.get(1).getBlackLevel(), 1e-9);
    }

    // a selection further down the table: its two rows are too few to smooth and keep their measured values as
    // targets; the rows above it are left alone
    @Test
    void aSelectionBelowTheFirstRowSmoothsItsOwnRows() throws Exception {
        PhotoList list = measured(0.2, 0.5, 0.2, 0.4, 0.6);
        JTable table = new JTable(list.size(), 1);
        table.setRowSelectionInterval(3, 4);
        MainWindow window = MainWindowTest.window(table);
        window.photoList = list;
        new DeflickerAction(window).smoothBrightness(false, false);
        assertEquals(0.4, list.get(3).getDeflickerTarget(), 1e-9);
        assertEquals(0.6, list.get(4).getDeflickerTarget(), 1e-9);
        assertNull(list.get(0).getDeflickerTarget());
    }
}
