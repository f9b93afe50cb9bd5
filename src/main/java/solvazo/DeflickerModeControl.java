package solvazo;

import solvazo.settings.LRTSettings;

import unnamed.DeflickerAction;

/**
 * The constant mode of the deflicker: the check boxes of the tool bar and of the settings panel show it,
 * and a deflickered sequence is deflickered again when it changes.
 */
public class DeflickerModeControl
{
	final MainWindow window;

	public DeflickerModeControl(MainWindow window)
	{
		// The window must already have its toolbarPanel, because setDeflickerEnabled reads it on
		// every call.
		this.window = window;
	}

	// apply: deflicker the photos again in the new mode, if they have been deflickered and no run is going on
	public void setDeflickerEnabled(boolean constant, boolean apply)
	{
		// The setting changes first, so the deflicker started below reads the new mode.
		LRTSettings.getInstance().deflickerConstant = constant;
		// setSelected fires no ActionEvent, so the check boxes' action listeners do not call back
		// in here and no loop arises.
		window.toolbarPanel.getDeflickerToolbar().getConstantCheckBox().setSelected(constant);
		// settingsPanel is null until the window has built its side panel.
		if (window.settingsPanel != null)
		{
			window.settingsPanel.getConstantCheckBox().setSelected(constant);
			window.settingsPanel.scheduleUpdate();
		}
		// The change counts as unsaved even when apply is false or the run is skipped.
		window.setModified(true);
		// While a deflicker task is still running, the mode is only stored; that task is not
		// restarted.
		if (!apply || (window.deflickerTask != null && !window.deflickerTask.isDone()))
		{
			return;
		}
		DeflickerAction action = new DeflickerAction(window);
		// Nothing runs when the action does not apply to the window's photos.
		if (action.isApplicable(window.getPhotos()))
		{
			action.deflickerAll();
		}
	}

	// the same, under the names the settings panel's tasks use
	public void setDeflicker(boolean constant, boolean apply)
	{
		setDeflickerEnabled(constant, apply);
	}

	public void setSync(boolean constant, boolean apply)
	{
		setDeflickerEnabled(constant, apply);
	}
}
