package unnamed;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

/**
 * Loads the children of a folder node on the event thread and tells the tree's model about them.
 */
public class TreeUpdateTask implements Runnable
{
    public final TreeEventDispatcher owner;
    public final JTree tree;
    public final ExportTreeNode node;

    public TreeUpdateTask(TreeEventDispatcher owner, JTree tree, ExportTreeNode node)
    {
        this.owner = owner;
        this.tree = tree;
        this.node = node;
    }

    @Override
    public void run()
    {
        // A node already loaded is left alone, so a second run reports nothing.
        if (node.isLoaded())
            return;
        // The count is ignored; the call loads the children. The model must be a DefaultTreeModel,
        // or the next line throws ClassCastException.
        node.getChildCount();
        ((DefaultTreeModel) tree.getModel()).nodeStructureChanged(node);
    }
}
