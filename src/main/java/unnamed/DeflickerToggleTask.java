package unnamed;

import solvazo.SolvaZoMain;
import solvazo.settings.LRTSettings;

public class DeflickerToggleTask implements Runnable
{
	public final DeflickerPanel panel;

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run()
	{
		LRTSettings.getInstance().deflickerConstant = panel.flickerCheckBox.isSelected();
        SolvaZoMain.mainWindow.deflickerControl.setDeflickerEnabled(panel.flickerCheckBox.isSelected(), true);
	}

	public DeflickerToggleTask(DeflickerPanel deflickerPanel)
	{
		this.panel = deflickerPanel;
	}

}
