/*
 * Runnable that copies the panel's enabled check box state into the shared LRTSettings
 * deflickerConstant and then passes it to the main window's deflicker control.
 */
package unnamed;

import solvazo.SolvaZoMain;
import solvazo.settings.LRTSettings;

public class DeflickerToggleTask implements Runnable
{
	public final SettingsPanel panel;

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run()
	{
		LRTSettings.getInstance().deflickerConstant = panel.enabledCheckBox.isSelected();
        SolvaZoMain.mainWindow.deflickerControl.setDeflickerEnabled(panel.enabledCheckBox.isSelected(), true);
	}

	public DeflickerToggleTask(SettingsPanel deflickerPanel)
	{
		this.panel = deflickerPanel;
	}

}
