/*
 * Runnable that sets a FileChooserDialog2's cursor to the predefined wait cursor each time it
 * runs.
 */
package unnamed;

import java.awt.Cursor;

public class WaitCursorSetter implements Runnable {
	public final FileChooserDialog2 component;

	public WaitCursorSetter(FileChooserDialog2 component) {
		this.component = component;
	}

	@Override
	public void run() {
		component.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}
}
