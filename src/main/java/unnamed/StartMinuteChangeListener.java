/*
 * Forwards each change of the start-minute spinner to the owning time range panel's
 * onSpinnerChanged, which the hour spinner's listener also calls.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Time spinner of the time range panel. */
public class StartMinuteChangeListener implements ChangeListener {
    public final TimeRangePanel owner;

    public StartMinuteChangeListener(TimeRangePanel owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        this.owner.onSpinnerChanged(e);
    }
}
