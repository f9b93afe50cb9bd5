/*
 * Forwards each change event to the panel's onWideChanged handler, unchanged, and holds nothing
 * besides the panel it was built with.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class WideSliderChangeListener implements ChangeListener {
    public final AdjustmentPanel panel;

    public WideSliderChangeListener(AdjustmentPanel panel) {
        this.panel = panel;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        panel.onWideChanged(e);
    }
}
