/*
 * Forwards every action event it receives to the CompositionDialog given at construction, by
 * calling that dialog's onTransitionDown with the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder5 implements ActionListener {
	public ActionForwarder5(final CompositionDialog aNonStatic) {
		this.$this = aNonStatic;
	}

	@Override
	public void actionPerformed(final ActionEvent event) { $this.onTransitionDown(event); }

	/**
	 * The receiving dialog; if it is null, actionPerformed throws NullPointerException.
	 */
	public final CompositionDialog $this;
}
