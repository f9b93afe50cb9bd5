package solvazo;

import java.util.HashMap;
import java.util.Map;

import unnamed.DeflickerSettings;

/**
 * The side panels of the main window by name, and the deflicker settings panel.
 */
public class PanelRegistry
{
	private final Map<String, Object> panels = new HashMap<String, Object>();
	private DeflickerSettings deflickerSettings;

	public void register(String name, Object panel)
	{
		panels.put(name, panel);
		// A DeflickerSettings panel registered later replaces the earlier one; registering a name
		// again replaces its panel.
		if (panel instanceof DeflickerSettings)
		{
			deflickerSettings = (DeflickerSettings) panel;
		}
	}

	public Object getPanel(String name)
	{
		return panels.get(name);
	}

	/**
	 * Null until a DeflickerSettings panel has been registered.
	 */
	public DeflickerSettings getDeflickerSettings()
	{
		return deflickerSettings;
	}
}
