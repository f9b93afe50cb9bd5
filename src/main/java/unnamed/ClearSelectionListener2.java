package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ClearSelectionListener2 implements ActionListener
{

	public final OptionsPanel panel;

	/**
	 * Invoked when an action occurs.
	 *
	 * @param e a reference to the event source
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		panel.second.setSelected(false);
		panel.first.setSelected(false);
	}

	public ClearSelectionListener2(OptionsPanel panel)
	{
		this.panel = panel;
	}

}
