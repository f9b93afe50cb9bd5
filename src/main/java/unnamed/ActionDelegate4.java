/*
 * Forwards every ActionEvent unchanged to the ActionReceiver given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate4 implements ActionListener {

	public final ActionReceiver handler;

	public ActionDelegate4(ActionReceiver handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		handler.handleAction(e);
	}
}
