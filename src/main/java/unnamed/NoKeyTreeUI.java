package unnamed;

import javax.swing.plaf.basic.BasicTreeUI;

/**
 * The tree look of the folder chooser, without the tree's key bindings.
 */
public class NoKeyTreeUI extends BasicTreeUI {
	public final ExportTreeUI owner;

	public NoKeyTreeUI(ExportTreeUI owner) {
		this.owner = owner;
	}

	/**
	 * Left empty so BasicTreeUI binds no keys on the tree, and uninstall has nothing to remove.
	 */
	@Override
	protected void installKeyboardActions() {
	}

	@Override
	protected void uninstallKeyboardActions() {
	}
}
