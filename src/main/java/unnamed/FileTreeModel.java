package unnamed;

import java.io.File;

import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * The folder tree of the chooser: a hidden root whose children are the roots of the file system view.
 */
public class FileTreeModel extends DefaultTreeModel {

	public final ExportTreeUI owner;

	public FileTreeModel(ExportTreeUI owner, FileSystemView view) {
		// The root node is hidden and stands for no file.
		super(new DefaultMutableTreeNode());
		this.owner = owner;
		DefaultMutableTreeNode top = (DefaultMutableTreeNode) getRoot();
		for (File root : view.getRoots()) {
			// One child per file system root, in the order the view gives them.
			top.add(new ExportTreeNode(owner, root));
		}
	}
}
