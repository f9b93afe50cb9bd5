package unnamed;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

/**
 * Passes the folders selected in the tree on to the chooser.
 */
public class SelectionListener2 implements TreeSelectionListener {
	public final ExportTreeUI owner;

	public SelectionListener2(ExportTreeUI owner) {
		this.owner = owner;
	}

	@Override
	public void valueChanged(TreeSelectionEvent e) {
		// The event is not passed on; updateSelection receives nothing from it.
		owner.updateSelection();
	}
}
