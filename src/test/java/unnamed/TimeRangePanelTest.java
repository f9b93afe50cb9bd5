package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.JSpinner;

import org.junit.jupiter.api.Test;

// the daily time range and the weekdays it applies to
class TimeRangePanelTest {

    /**
     * The order matches the expected strings: start hour, start minute, end hour, end minute.
     */
    private static int[] range(TimeRangePanel panel) {
        return new int[] { panel.getStartHour(), panel.getStartMinute(), panel.getEndHour(), panel.getEndMinute() };
    }

    @Test
    void keepsTheGivenRangeAndWeekdays() {
        // The seven flags map in order to the first through seventh weekday.
        TimeRangePanel panel = new TimeRangePanel(8, 30, 17, 45, true, false, true, true, true, true, false);
        assertEquals("[8, 30, 17, 45]", Arrays.toString(range(panel)));
        assertTrue(panel.isFirstEnabled());
        assertFalse(panel.isSecondEnabled());
        assertTrue(panel.isSixthEnabled());
        assertFalse(panel.isSeventhEnabled());
    }

    // the range ends no later than 24:00 and never before its start
    @Test
    void theRangeIsKeptWithinTheDayAndInOrder() {
        TimeRangePanel late = new TimeRangePanel(24, 30, 24, 55, true, true, true, true, true, true, true);
        // At hour 24 the minutes are forced to 0, so nothing can pass 24:00.
        assertEquals("[24, 0, 24, 0]", Arrays.toString(range(late)));
        TimeRangePanel reversed = new TimeRangePanel(10, 15, 8, 0, true, true, true, true, true, true, true);
        // An end before the start is raised to the start.
        assertEquals("[10, 15, 10, 15]", Arrays.toString(range(reversed)));
    }

    // a double click on a label puts its time back to the start or the end of the day; a single click does nothing
    @Test
    void aDoubleClickResetsTheStartOrTheEnd() {
        TimeRangePanel panel = new TimeRangePanel(8, 30, 17, 45, true, true, true, true, true, true, true);
        // A click count of 1 leaves the range unchanged.
        panel.onEndMouseClick(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, 0L, 0, 0, 0, 1, false));
        assertEquals("[8, 30, 17, 45]", Arrays.toString(range(panel)));
        panel.onEndMouseClick(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, 0L, 0, 0, 0, 2, false));
        assertEquals("[8, 30, 24, 0]", Arrays.toString(range(panel)));
        // onResetMouse moves only the start to 0:00, and the end stays at its earlier 24:00.
        panel.onResetMouse(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, 0L, 0, 0, 0, 2, false));
        assertEquals("[0, 0, 24, 0]", Arrays.toString(range(panel)));
    }

    // the label laid out beside the end spinners resets the end on a double click, the other one the start
    @Test
    void eachLabelResetsTheTimeBesideIt() {
        TimeRangePanel panel = new TimeRangePanel(8, 30, 17, 45, true, true, true, true, true, true, true);
        // Without a size and a layout, every bound is empty and no label would line up with the
        // end row.
        panel.setSize(panel.getPreferredSize());
        panel.doLayout();
        Rectangle endRow = null;
        for (Component c : panel.getComponents()) {
            // The end hour spinner is found by its value 17. This works while no other spinner
            // holds 17; the start is 8:30 and the end minute 45.
            if (c instanceof JSpinner && Integer.valueOf(17).equals(((JSpinner) c).getValue())) {
                endRow = c.getBounds();
            }
        }
        for (Component c : panel.getComponents()) {
            Rectangle r = c.getBounds();
            // A label is beside the end row when its vertical middle falls within the end
            // spinner's rows. Only labels with listeners are clicked.
            if (c instanceof JLabel && c.getMouseListeners().length > 0 && endRow.contains(endRow.x, r.y + r.height / 2)) {
                for (MouseListener l : c.getMouseListeners()) {
                    l.mouseClicked(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0L, 0, 0, 0, 2, false));
                }
            }
        }
        // Only the end was reset, so the start keeps 8:30.
        assertEquals("[8, 30, 24, 0]", Arrays.toString(range(panel)));
    }
}
