/*
 * Forwards each action event unchanged to the decrement handler of the adjustment panel given at
 * construction; it keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class MainDecreaseActionListener implements ActionListener {
    public final AdjustmentPanel panel;

    public MainDecreaseActionListener(AdjustmentPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onMainDecrement(e);
    }
}
