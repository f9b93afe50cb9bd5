package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Clicks on the label of a slider row: a double click puts the slider back to its default.
 */
public class ClickAdapter extends MouseAdapter {
	public final ClickHandler handler;

	public ClickAdapter(ClickHandler handler) {
		this.handler = handler;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Every click, single or double, is passed on, and the handler decides.
		handler.handleMouse(e);
	}
}
