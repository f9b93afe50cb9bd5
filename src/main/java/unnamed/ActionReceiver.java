package unnamed;

import java.awt.event.ActionEvent;

/**
 * Receives the actions that an {@link ActionDelegate2} forwards.
 */
public interface ActionReceiver {
	/**
	 * Called with each action event forwarded to this receiver.
	 */
	void handleAction(ActionEvent event);
}
