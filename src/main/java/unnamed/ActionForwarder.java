/*
 * Adapts action events to an ActionReceiver by passing each event, unchanged, to its handleAction
 * method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder implements ActionListener {

	public final ActionReceiver target;

	public ActionForwarder(ActionReceiver target) {
		this.target = target;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		target.handleAction(e);
	}

}
