/*
 * Passes every action event it receives straight to the settings panel's onMultipassAction,
 * keeping only the panel reference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder18 implements ActionListener {
	public final SettingsPanel handler;
	
	public ActionForwarder18(SettingsPanel handler) {
		this.handler = handler;
	}
	
	@Override
	public void actionPerformed(ActionEvent event) {
		handler.onMultipassAction(event);
	}
}
