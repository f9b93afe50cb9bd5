/*
 * Runnable that sets a RenderDialog's cursor to the predefined default cursor each time it runs.
 */
package unnamed;

import java.awt.Cursor;

public class DefaultCursorSetter implements Runnable {
	public final RenderDialog component;

	public DefaultCursorSetter(RenderDialog component) {
		this.component = component;
	}

	@Override
	public void run() {
		component.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
}
