/*
 * Passes every action event it receives, unchanged, to the owner's handleAction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ForwardingActionListener implements ActionListener {

	public final ActionHandler owner;

	public ForwardingActionListener(ActionHandler owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.handleAction(e);
	}
}
