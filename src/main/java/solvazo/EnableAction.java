package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The Class EnableAction.
 */
class EnableAction extends AbstractAction {
	final MainWindow owner;

	/**
	 * Instantiates a new enable action.
	 *
	 * @param name the name
	 */
	EnableAction(MainWindow owner, final String name) {
		super(name);

		this.owner = owner;
	}

	@Override
	public void actionPerformed(final ActionEvent arg0) {
		owner.setControlsEnabled(true);
	}
}
