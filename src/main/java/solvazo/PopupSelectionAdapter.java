/*
 * Table that handles popup triggers. It first selects the clicked row unless that row is already
 * selected, then shows the owner's popup menu at the click point.
 */
package solvazo;

import java.awt.event.MouseEvent;

import javax.swing.table.TableModel;

import unnamed.PopupAwareTable;

/**
 * The Class PopupSelectionAdapter.
 */
class PopupSelectionAdapter extends PopupAwareTable {
	final MainWindow owner;

	PopupSelectionAdapter(MainWindow owner, TableModel table) {
		super(table);

		this.owner = owner;
	}

	@Override
	public void onPopupTrigger(final MouseEvent event) {
		final int clickrow = owner.table.rowAtPoint(event.getPoint());

		if (!owner.table.getSelectionModel().isSelectedIndex(clickrow)) {
			owner.table.changeSelection(clickrow, clickrow, false, false);
		}

		// The menu opens only when the event is the platform popup trigger. The selection change
		// and the consume happen regardless.
		if (event.isPopupTrigger()) {
			owner.popupMenu.pack();
			owner.popupMenu.show(this, event.getX(), event.getY());
		}

		event.consume();
	}
}
