/*
 * Runnable that reports its node as changed to the application's tree model, which it casts to
 * FileTreeModel.
 */
package unnamed;

public class NodeChangedTask implements Runnable {

	public final ExportTreeNode node;

	public NodeChangedTask(ExportTreeNode node) {
		this.node = node;
	}

	@Override
	public void run() {
		((FileTreeModel) node.app.tree.getModel()).nodeChanged(node);
	}

}
