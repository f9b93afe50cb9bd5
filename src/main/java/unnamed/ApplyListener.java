/*
 * Forwards every action event it receives, unchanged, to the onApply method of the options dialog
 * given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ApplyListener implements ActionListener {
    public final OptionsDialog owner;

    public ApplyListener(OptionsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onApply(e);
    }
}
