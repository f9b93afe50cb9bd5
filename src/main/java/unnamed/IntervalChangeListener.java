/*
 * Passes each change event of the control it is registered on straight to the owning panel's
 * onSliderChanged.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class IntervalChangeListener implements ChangeListener {
    public final IntervalSettingsPanel owner;

    public IntervalChangeListener(IntervalSettingsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        owner.onSliderChanged(e);
    }
}
