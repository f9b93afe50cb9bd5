/*
 * Action listener that hands each received event to onWideIncrement on the AdjustmentPanel given
 * at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder10 implements ActionListener {
	public final AdjustmentPanel target;

	@Override
	public void actionPerformed(ActionEvent actionevent) {
		target.onWideIncrement(actionevent);
	}

	public ActionForwarder10(AdjustmentPanel panel) {
		target = panel;
	}
}
