/*
 * Forwards each action event unchanged to the settings panel's onResetClicked, which does all the
 * work.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ResetAction implements ActionListener {

    public final SettingsPanel target;

    @Override
	public void actionPerformed(final ActionEvent e) {
        target.onResetClicked(e);
    }

    public ResetAction(final SettingsPanel aTarget) { this.target = aTarget; }

}
