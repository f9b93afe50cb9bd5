package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate8 implements ActionListener {

	/**
	* Invoked when an action occurs.
	*
	* @param e the event to be processed
	*/
	@Override
	public void actionPerformed(final ActionEvent e) {
		this.handler.onApprove(e);
	}

	public final FileChooserDialog2 handler;

	public ActionDelegate8(FileChooserDialog2 chooser) {

		this.handler = chooser;

	}

}
