/*
 * Holds shared wait and default cursors and a delay constant, and wraps an ActionListener in a
 * DelayedActionListener tied to a given component.
 */
package unnamed;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionListener;

public class CursorUtils {

	public static final Cursor WAIT_CURSOR = new Cursor(Cursor.WAIT_CURSOR);

	public static final int DELAY_MS = 50;

	public static final Cursor DEFAULT_CURSOR = new Cursor(Cursor.DEFAULT_CURSOR);

	private CursorUtils() {
	}

	public static ActionListener wrapListener(Component uiComp, ActionListener listener) {
		ActionListener delayedListener = new DelayedActionListener(uiComp, listener);
		return delayedListener;
	}

}
