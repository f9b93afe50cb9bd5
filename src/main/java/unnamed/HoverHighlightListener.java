package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.AbstractButton;

/**
 * Fills a flat button's background while the mouse is over it.
 */
public class HoverHighlightListener extends MouseAdapter {
	private final AbstractButton button;

	public HoverHighlightListener(AbstractButton button) {
		this.button = button;
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		// A disabled button gets no fill on entry.
		if (button.isEnabled()) {
			button.setContentAreaFilled(true);
		}
	}

	@Override
	public void mouseExited(MouseEvent e) {
		// Exit always clears the fill, so no highlight is left behind.
		button.setContentAreaFilled(false);
	}
}
