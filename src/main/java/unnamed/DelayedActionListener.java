package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Timer;

/**
 * Runs a listener and shows the wait cursor on a component when the listener
 * takes longer than {@link CursorUtils#DELAY_MS}.
 */
public class DelayedActionListener implements ActionListener {
	public final Component component;
	private final ActionListener listener;

	public DelayedActionListener(Component component, ActionListener listener) {
		this.component = component;
		this.listener = listener;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// A daemon timer, so a pending cursor task never keeps the JVM alive.
		Timer timer = new Timer(true);
		timer.schedule(new CursorTimerTask(this), CursorUtils.DELAY_MS);
		try {
			listener.actionPerformed(event);
		} finally {
			// The default cursor always comes back, even when the listener throws or finishes
			// before the delay.
			timer.cancel();
			component.setCursor(CursorUtils.DEFAULT_CURSOR);
		}
	}
}
