package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to an {@link ActionHandler}.
 */
public class HandlerActionListener implements ActionListener {
	
	public final ActionHandler handler;
	
	@Override
	public void actionPerformed(ActionEvent event) {
		handler.handleAction(event);
		
	}



	/**
	 * Constructor for the <code>HandlerActionListener</code> class.
	 * @param handler the handler that receives the events.
	 */
	public HandlerActionListener(ActionHandler handler) {
		this.handler = handler;
	}
}
