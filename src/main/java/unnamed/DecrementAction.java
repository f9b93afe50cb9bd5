/*
 * Relays each action event to the decrementSlider method of the settings panel given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DecrementAction implements ActionListener {

    public final SettingsPanel target;

    @Override
	public void actionPerformed(final ActionEvent e) {
        target.decrementSlider(e);
    }

    public DecrementAction(final SettingsPanel aTarget) { this.target = aTarget; }

}
