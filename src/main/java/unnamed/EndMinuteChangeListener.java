/*
 * Hands each change event to onSpinnerChanged of the panel fixed at construction, the same method
 * EndHourChangeListener calls, sharing one handler.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Time spinner of the time range panel. */
public class EndMinuteChangeListener implements ChangeListener {
    public final TimeRangePanel owner;

    public EndMinuteChangeListener(TimeRangePanel owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        this.owner.onSpinnerChanged(e);
    }
}
