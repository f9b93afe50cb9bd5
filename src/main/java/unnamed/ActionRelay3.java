/*
 * Action listener that passes each action event to its file chooser dialog's cancel handler, so a
 * button press cancels that dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionRelay3 implements ActionListener {

	public final FileChooserDialog owner;

	public ActionRelay3(FileChooserDialog owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		this.owner.onCancel(e);
	}

}
