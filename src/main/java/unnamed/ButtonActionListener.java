/*
 * Action listener that, on any event, sets the ControlPanel's slider state to the fixed values 50,
 * 60, 0 and false.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ButtonActionListener implements ActionListener {
	public final ControlPanel controller;
	
	public ButtonActionListener(ControlPanel controller) {
		this.controller = controller;
	}
    
    public void actionPerformed(ActionEvent e) {
    	controller.setSliderState(50, 60, 0, false);
	}
}
