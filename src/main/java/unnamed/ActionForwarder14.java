/*
 * Adapts an ActionHandler to Swing's ActionListener by passing every ActionEvent it receives,
 * unchanged, to the handler fixed at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder14 implements ActionListener {

    public final ActionHandler handler;

    public ActionForwarder14(ActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.handler.handle(event);
    }
}
