/*
 * Forwards each action event it receives to the onRedoClicked method of the PhotoEditPanel given
 * to its constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder6 implements ActionListener {
    public final PhotoEditPanel handler;

    @Override
    public void actionPerformed(ActionEvent event) {
        this.handler.onRedoClicked(event);
    }

    public ActionForwarder6(PhotoEditPanel handler) {

        this.handler = handler;
    }
}
