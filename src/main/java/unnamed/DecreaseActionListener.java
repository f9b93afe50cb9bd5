/*
 * Forwards every action event it receives, unchanged, to the decreaseValue method of the interval
 * settings panel it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DecreaseActionListener implements ActionListener {
    public final IntervalSettingsPanel owner;

    public DecreaseActionListener(IntervalSettingsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.decreaseValue(e);
    }
}
