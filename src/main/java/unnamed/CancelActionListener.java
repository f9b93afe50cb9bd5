package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CancelActionListener implements ActionListener
{

	public final CompositionDialog dialog;

	/**
	 * Invoked when an action occurs.
	 *
	 * @param e a reference to the event source
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		if (dialog.renderTask != null)
		{
			dialog.renderTask.cancel(true);
			dialog.cancelRequested = false;

			dialog.progressBar.setMaximum(0);
			dialog.progressBar.setValue(0);
			dialog.progressPanel.setVisible(false);
		}
	}

	public CancelActionListener(CompositionDialog dialog)
	{
		this.dialog = dialog;
	}

}
