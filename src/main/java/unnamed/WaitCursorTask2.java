package unnamed;

import java.awt.Cursor;

/**
 * When run, sets the dialog's cursor to the predefined wait cursor. As a Runnable it can be handed
 * to any executor or event queue.
 */
public class WaitCursorTask2 implements Runnable {
	public final RenderDialog component;

	public WaitCursorTask2(RenderDialog component) {
		this.component = component;
	}
	
	@Override
	public void run() {
		component.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}
}
