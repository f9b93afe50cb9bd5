package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.JTree;

/**
 * A tree that hands each mouse press and release to its owner as well, where the popup trigger is checked.
 */
public abstract class ClickAwareTree extends JTree
{
  @Override
  protected void processMouseEvent(MouseEvent e)
  {
    // Default handling runs first, so the tree has reacted before the owner sees a press or
    // release.
    super.processMouseEvent(e);
    if ((e.getID() == MouseEvent.MOUSE_PRESSED) || (e.getID() == MouseEvent.MOUSE_RELEASED)) {
      handleSpecialClick(e);
    }
  }

  public abstract void handleSpecialClick(MouseEvent e);
}
