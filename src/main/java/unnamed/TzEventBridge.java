/*
 * Relays each action event to onRender on the RenderDialog fixed at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class TzEventBridge implements ActionListener
{
  public final RenderDialog target;

	public TzEventBridge(RenderDialog renderDialog)
	{
		target = renderDialog;
	}

	public void actionPerformed(ActionEvent e)
	{
		target.onRender(e);
	}
}
