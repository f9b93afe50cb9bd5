package solvazo;

import java.awt.FlowLayout;

import javax.swing.JPanel;

import unnamed.DeflickerToolbar;

/**
 * The part of the main window's tool bar that holds the deflicker tools.
 */
public class ToolbarPanel extends JPanel
{
	private final DeflickerToolbar deflickerToolbar = new DeflickerToolbar();

	public ToolbarPanel()
	{
		// Tools sit on the left, 2 pixels apart, with no gap above or below.
		super(new FlowLayout(FlowLayout.LEFT, 2, 0));
		add(deflickerToolbar);
	}

	public DeflickerToolbar getDeflickerToolbar()
	{
		return deflickerToolbar;
	}
}
