/*
 * Passes each action event it receives, unchanged, to the ActionReceiver given at construction by
 * calling its handleAction method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to an action target.
 *
 */
public class ActionForwarder2 implements ActionListener { 
    
    public final ActionReceiver forwarder;
    
    public ActionForwarder2(ActionReceiver forwarder) { this.forwarder = forwarder; }
    
    @Override
    public void actionPerformed(ActionEvent evt) { forwarder.handleAction(evt); }    
    
}
