package unnamed;

import javax.swing.JTree;

/**
 * A folder node of a tree whose children the tree dispatcher is to load.
 */
public class TreeRequest
{
    public final ExportTreeNode node;
    public final JTree tree;

    /**
     * Only pairs the node with its tree; both stay fixed once made.
     */
    public TreeRequest(ExportTreeNode node, JTree tree)
    {
        this.node = node;
        this.tree = tree;
    }
}
