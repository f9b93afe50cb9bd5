/*
 * Abstract Swing panel that is made transparent and requires subclasses to define refresh and
 * state-update behavior.
 */
package unnamed;

import javax.swing.JPanel;

public abstract class BasePanel extends JPanel
{
  public BasePanel()
  {
    setOpaque(false);
  }
  
  public abstract void refresh();
  public abstract void updateState();
}
