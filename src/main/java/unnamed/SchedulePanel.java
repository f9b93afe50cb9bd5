package unnamed;

import java.awt.event.ActionEvent;

/**
 * A panel whose buttons hand their actions on to it.
 */
public interface SchedulePanel {
	/**
	 * Implementors must supply both handlers; each takes the button's ActionEvent.
	 */
	void handleAction(ActionEvent event);

	void onAction(ActionEvent event);
}
