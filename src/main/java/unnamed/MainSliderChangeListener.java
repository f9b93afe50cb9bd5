/*
 * Forwards each change event unchanged to the main change handler of the adjustment panel; the
 * listener holds only that panel reference.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class MainSliderChangeListener implements ChangeListener {
    public final AdjustmentPanel panel;

    public MainSliderChangeListener(AdjustmentPanel panel) {
        this.panel = panel;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        panel.onMainChanged(e);
    }
}
