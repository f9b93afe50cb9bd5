package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Second preset of the control panel: the step between the first (second slider at 0) and the
 * third preset (second slider at 60).
 */
public class SecondOptionListener implements ActionListener {
	public final ControlPanel controller;

	public SecondOptionListener(ControlPanel controller) {
		this.controller = controller;
	}

	public void actionPerformed(ActionEvent e) {
		// The second slider's 30 lies midway between the first preset's 0 and the third preset's
		// 60.
		controller.setSliderState(50, 30, 0, false);
	}
}
