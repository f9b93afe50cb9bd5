package unnamed;

import java.awt.event.ActionEvent;

/**
 * A dialog whose choice is confirmed by an action.
 */
public interface ChoiceDialog {
	/**
	 * Receives the action event that confirmed the choice.
	 */
	void onConfirm(ActionEvent event);
}
