/*
 * Forwards each action event to the settings panel's mark handler; the target is fixed at
 * construction and cannot be replaced.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class MarkAction implements ActionListener {

    public final SettingsPanel target;

    @Override
	public void actionPerformed(final ActionEvent e) {
        target.onMarkAction(e);
    }

    public MarkAction(final SettingsPanel aTarget) { this.target = aTarget; }

}
