/*
 * Forwards each change of the start-hour spinner to the owning time range panel's
 * onSpinnerChanged, the same handler the minute spinner's listener calls.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Time spinner of the time range panel. */
public class StartHourChangeListener implements ChangeListener {
    public final TimeRangePanel owner;

    public StartHourChangeListener(TimeRangePanel owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        this.owner.onSpinnerChanged(e);
    }
}
