package unnamed;

import java.awt.Cursor;

public class WaitCursorSetter implements Runnable {
	public final ImportDialog component;

	public WaitCursorSetter(ImportDialog component) {
		this.component = component;
	}

	@Override
	public void run() {
		component.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}
}
