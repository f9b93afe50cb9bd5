/*
 * Builds a centered gray label with an optional tooltip and an empty border of
 * MainWindow.BORDER_WIDTH on every side. Its size limits and font are scaled through UiScale, and
 * a TooltipClickHandler that receives this label is attached.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import solvazo.MainWindow;
import solvazo.UiScale;

public class TooltipLabel extends JLabel {

	public TooltipLabel(String text) {
		// Passes a null tooltip, which leaves the label without one.
		this(text, null);
	}

	public TooltipLabel(String text, String tooltip) {
		super(text);
		setToolTipText(tooltip);
		setBorder(BorderFactory.createEmptyBorder(MainWindow.BORDER_WIDTH, MainWindow.BORDER_WIDTH,
				MainWindow.BORDER_WIDTH, MainWindow.BORDER_WIDTH));
		setVerticalTextPosition(SwingConstants.CENTER);
		setHorizontalTextPosition(SwingConstants.CENTER);
		// The size range is 55x25 to 65x40 before UiScale scaling.
		setMaximumSize(new Dimension(UiScale.getInstance().scaleInt(65), UiScale.getInstance().scaleInt(40)));
		setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(55), UiScale.getInstance().scaleInt(25)));
		setForeground(new Color(150,150,150));
		setFont(getFont().deriveFont(UiScale.getInstance().getThreeQuarterSize()));
		addMouseListener(new TooltipClickHandler(this));
	}
}
