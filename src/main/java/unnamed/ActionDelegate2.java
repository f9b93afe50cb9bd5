/*
 * Forwards every action event it receives, unchanged, to the ActionReceiver supplied at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate2 implements ActionListener {
	public final ActionReceiver handler;
	
	public ActionDelegate2( final ActionReceiver handler ) {
		this.handler = handler;
	}
	
	@Override
	public void actionPerformed(final ActionEvent event ) {
		this.handler.handleAction( event );
	}
}
