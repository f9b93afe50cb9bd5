package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Weekday check box of the time range panel. */
public class FirstDayListener implements ItemListener {
    public final TimeRangePanel owner;

    public FirstDayListener(TimeRangePanel owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // Every weekday box goes to the panel's one handler, onCheckChanged.
        this.owner.onCheckChanged(e);
    }
}
