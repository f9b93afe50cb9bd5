package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder16 implements ActionListener {

	/**
	* Invoked when an action occurs.
	*
	* @param e the event to be processed
	*/
	@Override
	public void actionPerformed(ActionEvent e) {
		this.target.handleAction(e);
	}

	public final ActionHandler target;

	public ActionForwarder16(ActionHandler target) {

		this.target = target;

	}

}
