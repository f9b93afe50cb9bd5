package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Refreshes the view whenever the item state changes.
 */
class RefreshItemListener implements ItemListener {
	final MainWindow owner;

	/**
	 * Instantiates a new refresh item listener.
	 */
	RefreshItemListener(final MainWindow owner) {
		super();

		this.owner = owner;
	}

	@Override
	public void itemStateChanged(final ItemEvent arg0) {
		owner.refreshView();
	}
}
