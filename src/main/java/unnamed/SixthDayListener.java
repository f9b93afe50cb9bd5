package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Weekday check box of the time range panel. */
public class SixthDayListener implements ItemListener {
    public final TimeRangePanel owner;

    public SixthDayListener(TimeRangePanel owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // All weekday boxes forward to this one owner method, passing the event unchanged.
        this.owner.onCheckChanged(e);
    }
}
