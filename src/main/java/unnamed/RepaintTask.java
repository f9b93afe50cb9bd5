/*
 * Runnable that tells the tree model the loader's node changed, so the tree redraws it.
 */
package unnamed;

public class RepaintTask implements Runnable {
	public final BackgroundLoader owner;
	public RepaintTask(BackgroundLoader loader) {
		owner = loader;
	}
	@Override
	public void run() {
		((FileTreeModel) owner.node.app.tree.getModel()).nodeChanged(owner.node);
	}
}
