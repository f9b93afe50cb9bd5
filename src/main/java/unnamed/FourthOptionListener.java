package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Fourth choice of the control panel: own values; the sliders keep theirs and are enabled.
 */
public class FourthOptionListener implements ActionListener {
	public final ControlPanel controller;

	public FourthOptionListener(ControlPanel controller) {
		this.controller = controller;
	}

	public void actionPerformed(ActionEvent e) {
		// Passes -1 for each of the three slider values, then true to enable the sliders.
		controller.setSliderState(-1, -1, -1, true);
	}
}
