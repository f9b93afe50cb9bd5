/*
 * Swing tree helper that passes special clicks to its ExportTreeUI owner and shows, as a tooltip,
 * the text of the ExportTreeNode under the mouse.
 */
package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.tree.TreePath;

public class TreeToolTipHandler
  extends ClickAwareTree
{
  public final ExportTreeUI owner;
  
  @Override
  public void handleSpecialClick(MouseEvent e)
  {
    this.owner.handleMouse(e);
  }
  
  public TreeToolTipHandler(ExportTreeUI owner)
  {
    this.owner = owner;
  }
  
  @Override
  public String getToolTipText(MouseEvent event)
  {
    // The lookup uses the owner's tree. An empty spot or a node of another type returns null, and
    // Swing then shows no tooltip.
    TreePath path = this.owner.tree.getPathForLocation(event.getX(), event.getY());
    if ((path != null) && ((path.getLastPathComponent() instanceof ExportTreeNode)))
    {
      ExportTreeNode etn = (ExportTreeNode)path.getLastPathComponent();
      return etn.toString();
    }
    return null;
  }
}
