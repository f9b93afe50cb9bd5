/*
 * Swing action listener that hands each action event to the settings panel it was built with,
 * which increments a slider.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder21 implements ActionListener {

	public final SettingsPanel target;

	public ActionForwarder21(SettingsPanel target) {
		this.target = target;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		this.target.incrementSlider(event);
	}

}
