/*
 * Forwards each action event to onWatermarkToggle on the RenderDialog given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class TzActionBridge implements ActionListener
{
  public final RenderDialog target;

	public TzActionBridge(RenderDialog renderDialog)
	{
		target = renderDialog;
	}

	public void actionPerformed(ActionEvent e)
	{
		target.onWatermarkToggle(e);
	}
}
