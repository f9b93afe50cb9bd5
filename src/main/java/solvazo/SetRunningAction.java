package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The Class SetRunningAction.
 */
class SetRunningAction extends AbstractAction {
	final MainWindow	  owner;

	@Override
	public void actionPerformed(final ActionEvent arg0) {
		owner.setBusy(true);
	}

	/**
	 * Instantiates a new sets the running action.
	 *
	 * @param name the name
	 */
	SetRunningAction(final MainWindow owner, final String name) {
		super(name);

		this.owner = owner;
	}
}
