/*
 * Adapts an ActionHandler to the AWT ActionListener interface: each action event is passed,
 * unchanged, to the handler's handleAction method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder12 implements ActionListener {
    public final ActionHandler target;

    public ActionForwarder12(ActionHandler handler) {
        target = handler;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        target.handleAction(actionEvent);
    }
}
