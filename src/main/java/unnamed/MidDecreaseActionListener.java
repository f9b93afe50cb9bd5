/*
 * Passes every action event it receives to the panel's onMidDecrement, which does the work; the
 * listener keeps no state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class MidDecreaseActionListener implements ActionListener {
    public final AdjustmentPanel panel;

    public MidDecreaseActionListener(AdjustmentPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onMidDecrement(e);
    }
}
