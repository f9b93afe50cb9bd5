package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class IncreaseActionListener implements ActionListener {
    public final IntervalSettingsPanel owner;

    public IncreaseActionListener(IntervalSettingsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.increaseValue(e);
    }
}
