/*
 * Sets up a toggle button with no painted border and no content fill, a dark gray background and a
 * 2-unit empty margin scaled by UiScale. It also attaches a HoverHighlightListener that is given
 * this button.
 */
package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JToggleButton;

import solvazo.UiScale;

/**
 * Flat button with dark gray background. Keeps pressed state.
 */
public class FlatToggleButton extends JToggleButton {

	public FlatToggleButton() {
		setBorder(BorderFactory.createEmptyBorder(UiScale.getInstance().scaleInt(2),
				UiScale.getInstance().scaleInt(2),
				UiScale.getInstance().scaleInt(2),
				UiScale.getInstance().scaleInt(2)));
		setBorderPainted(false);
		setContentAreaFilled(false);
		setBackground(Color.DARK_GRAY);
		addMouseListener(new HoverHighlightListener(this));
	}
}
