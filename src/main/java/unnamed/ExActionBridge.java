/*
 * Forwards every action event unchanged to increaseValue on the IntervalSettingsPanel given at
 * construction, so that method can act as a listener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ExActionBridge implements ActionListener
{
  public final IntervalSettingsPanel target;

	public ExActionBridge(IntervalSettingsPanel intervalSettingsPanel)
	{
		target = intervalSettingsPanel;
	}

	public void actionPerformed(ActionEvent e)
	{
		target.increaseValue(e);
	}
}
