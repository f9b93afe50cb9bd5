/*
 * Passes each change event unchanged to onSpinnerChanged of the panel fixed at construction;
 * EndMinuteChangeListener forwards to that same method.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Time spinner of the time range panel. */
public class EndHourChangeListener implements ChangeListener {
    public final TimeRangePanel owner;

    public EndHourChangeListener(TimeRangePanel owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        this.owner.onSpinnerChanged(e);
    }
}
