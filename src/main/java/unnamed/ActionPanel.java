package unnamed;

import java.awt.event.ActionEvent;

/**
 * A panel that receives the actions that an {@link ActionForwarder4} forwards.
 */
public interface ActionPanel {
	/**
	 * Called with each action event forwarded to this panel.
	 */
	void onAction(ActionEvent event);
}
