/*
 * Forwards each action event unchanged to the increment handler of the adjustment panel given at
 * construction; it keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class MainIncreaseActionListener implements ActionListener {
    public final AdjustmentPanel panel;

    public MainIncreaseActionListener(AdjustmentPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onMainIncrement(e);
    }
}
