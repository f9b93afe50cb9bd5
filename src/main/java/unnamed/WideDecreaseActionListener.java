/*
 * Forwards each action event to the adjustment panel's onWideDecrement handler and keeps no state
 * besides that panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class WideDecreaseActionListener implements ActionListener {
    public final AdjustmentPanel panel;

    public WideDecreaseActionListener(AdjustmentPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onWideDecrement(e);
    }
}
