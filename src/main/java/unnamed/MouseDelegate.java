/*
 * Forwards mouse clicks to handleMouse and releases to mouseReleased on a ClickHandler; other
 * mouse events keep MouseAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class MouseDelegate extends MouseAdapter {
	public final ClickHandler delegate;

	public MouseDelegate(ClickHandler handler) {
		delegate = handler;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		delegate.handleMouse(e);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		delegate.mouseReleased(e);
	}
}
