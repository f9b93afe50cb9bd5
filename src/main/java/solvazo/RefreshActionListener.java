package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refreshes the view and repaints the frame table header.
 */
class RefreshActionListener implements ActionListener {
	final MainWindow owner;

	RefreshActionListener(final MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(final ActionEvent arg0) {
		owner.refreshView();
		owner.table.getTableHeader().repaint();
	}
}
