package solvazo;

import java.awt.FlowLayout;

import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * The side bar of the main window with the button that puts the window back into its default view.
 */
public class ViewSidebar extends JPanel
{
	private final JToggleButton defaultViewButton = new JToggleButton();

	ViewSidebar(MainWindow owner)
	{
		super(new FlowLayout(FlowLayout.LEFT, 0, 0));
		// Only selecting the button changes the view; deselecting it leaves the view as it is.
		defaultViewButton.addItemListener(event -> {
			if (defaultViewButton.isSelected())
			{
				owner.setViewMode(0);
			}
		});
		add(defaultViewButton);
	}

	public JToggleButton getDefaultViewButton()
	{
		return defaultViewButton;
	}
}
