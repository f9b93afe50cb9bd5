package solvazo;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * The Class ToolbarButton.
 */
class ToolbarButton extends JButton {
	int	clickCount	= 0;
	int	selectedIndex	= 0;

	final MainWindow owner;

	/**
	 * Instantiates a new toolbar button.
	 *
	 * @param icon the icon
	 */
	ToolbarButton(final MainWindow owner, final Icon icon) {
		super(icon);

		this.owner = owner;
	}
}
