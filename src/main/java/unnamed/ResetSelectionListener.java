/*
 * Clears three toggles of a SettingsPanel2 on any action and does not look at the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ResetSelectionListener implements ActionListener {

    @Override
	public void actionPerformed(ActionEvent e) {
        owner.firstToggle.setSelected(false);
        owner.secondToggle.setSelected(false);
        owner.thirdToggle.setSelected(false);
    }

    public ResetSelectionListener(SettingsPanel2 mainWindow) {
        owner = mainWindow;
    }

    public final SettingsPanel2 owner;
}
