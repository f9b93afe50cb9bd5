/*
 * Passes each action event, unchanged, to the settings panel's onApplyClicked; the panel is fixed
 * when the listener is built.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ApplyAction implements ActionListener {

    public final SettingsPanel target;

    @Override
	public void actionPerformed(final ActionEvent e) {
        target.onApplyClicked(e);
    }

    public ApplyAction(final SettingsPanel aTarget) { this.target = aTarget; }

}
