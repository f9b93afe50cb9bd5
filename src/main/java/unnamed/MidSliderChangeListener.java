/*
 * Passes every change event it receives to the panel's onMidChanged, which does the work; the
 * listener keeps no state.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class MidSliderChangeListener implements ChangeListener {
    public final AdjustmentPanel panel;

    public MidSliderChangeListener(AdjustmentPanel panel) {
        this.panel = panel;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        panel.onMidChanged(e);
    }
}
