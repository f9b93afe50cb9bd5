/*
 * Runnable that empties the tree panel, adds the export tree back under a layout constraint and
 * lays the panel out again.
 */
package solvazo;

import unnamed.LayoutStrings;

/**
 * The Class ViewRelayoutTask.
 */
class ViewRelayoutTask implements Runnable {
	final MainWindow owner;

	ViewRelayoutTask(final MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.treePanel.removeAll();
		owner.treePanel.add(owner.exportTree, LayoutStrings.unscramble(""));

		owner.treePanel.doLayout();
	}
}
