/*
 * Renders table cells through the centered base renderer, then recolors, translates and shrinks
 * the text and repeats it as tooltip.
 */
package unnamed;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;

import solvazo.MainWindow;
import solvazo.Palette;
import solvazo.UiScale;

public class StyledCellRenderer extends CenteredTableCellRenderer
{
	public Font font = getFont().deriveFont(Font.PLAIN, UiScale.getInstance().getSmallerSize());

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		setForeground(Palette.paleTeal);
		setText(MainWindow.translate(getText()));
		setFont(font);
		// Whitespace-only text gets no tooltip; null text falls to the else branch, which also
		// passes null.
		if (getText() != null && getText().trim().length() == 0) setToolTipText(null);
		else setToolTipText(getText());
		return this;
	}
}
