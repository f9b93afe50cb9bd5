package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class WideIncreaseActionListener implements ActionListener {
    public final AdjustmentPanel panel;

    public WideIncreaseActionListener(AdjustmentPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onWideIncrement(e);
    }
}
