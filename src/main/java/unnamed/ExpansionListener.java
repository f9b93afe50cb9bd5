package unnamed;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;

/**
 * When a folder opens, the folders now shown in it get their own children loaded in the background.
 */
public class ExpansionListener implements TreeExpansionListener {
	public final ExportTreeUI owner;

	public ExpansionListener(ExportTreeUI owner) {
		this.owner = owner;
	}

	@Override
	public void treeExpanded(TreeExpansionEvent event) {
		Object node = event.getPath().getLastPathComponent();
		if (!(node instanceof ExportTreeNode))
			return;
		ExportTreeNode parent = (ExportTreeNode) node;
		// Loads one level ahead: each visible child gets its own children, not the expanded node
		// itself; nodes of other types are skipped.
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (parent.getChildAt(i) instanceof ExportTreeNode)
				owner.loadChildren((ExportTreeNode) parent.getChildAt(i), owner.tree);
		}
	}

	@Override
	public void treeCollapsed(TreeExpansionEvent event) {
	}
}
