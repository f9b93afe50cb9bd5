/*
 * Passes every action event it receives to the panel's onMidIncrement, which does the work; the
 * listener keeps no state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class MidIncreaseActionListener implements ActionListener {
    public final AdjustmentPanel panel;

    public MidIncreaseActionListener(AdjustmentPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onMidIncrement(e);
    }
}
