/*
 * Clears the selection of the held FileDropList on every selection event it receives, so a list it
 * listens to keeps no selection.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ClearSelectionListener implements ListSelectionListener {

	public final FileDropList list;

	public ClearSelectionListener(FileDropList list) {
		this.list = list;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		list.clearSelection();
	}

}
