/*
 * Action listener that passes each action event on to incrementSlider of the SettingsPanel it was
 * built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class IncrementAction implements ActionListener {

    public final SettingsPanel target;

    @Override
	public void actionPerformed(final ActionEvent e) {
        target.incrementSlider(e);
    }

    public IncrementAction(final SettingsPanel aTarget) { this.target = aTarget; }

}
