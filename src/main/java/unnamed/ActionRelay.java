package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Relays the cancel button's action to its {@link ValuePromptPanel}.
 */
public class ActionRelay implements ActionListener {

	public final ValuePromptPanel owner;

	public ActionRelay(ValuePromptPanel owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Each cancel action goes straight to the panel, with the same event.
		this.owner.onCancel(e);
	}

}
